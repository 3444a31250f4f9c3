/*
 * Part of the XY server stand-in (see XyServer): one parsed request with its parameters (query, form body or
 * JSON body, in the order sent) and the checks of the SDK's request signatures (tools/FunctionHelper).
 */
package stubs.xy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class XyRequest {
    public final String path;
    public final String body;
    /** Parameters in the order they were sent: query first, then the form or JSON body. */
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, String> byName = new LinkedHashMap<>();
    private final boolean formBody;

    XyRequest(URI uri, byte[] raw) {
        this.path = uri.getPath();
        this.body = new String(raw, StandardCharsets.UTF_8);
        addForm(uri.getRawQuery());
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            formBody = false;
            JsonObject json = JsonParser.parseString(trimmed).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                add(e.getKey(), v.isJsonNull() ? "null" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            formBody = !trimmed.isEmpty();
            addForm(trimmed);
        }
    }

    private void addForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void add(String name, String value) {
        params.add(new String[]{name, value});
        byName.put(name, value);
    }

    /** The parameter's value, or "" when it was not sent. */
    public String param(String name) {
        String v = byName.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String name) {
        return byName.containsKey(name);
    }

    /**
     * FunctionHelper.getSign (XYSDK's app auth): MD5 of the values in name order followed by the secret;
     * "sign" and the unsigned "clientversion" are left out.
     */
    public boolean valueSignOk(String secret) {
        TreeMap<String, String> signed = new TreeMap<>(byName);
        signed.remove("sign");
        signed.remove("clientversion");
        StringBuilder sb = new StringBuilder();
        for (String v : signed.values()) {
            sb.append(v);
        }
        return md5(sb.append(secret).toString()).equals(param("sign"));
    }

    /**
     * FunctionHelper.getContentSignature / getSign2: MD5 of "name=value&..." in name order followed by the
     * secret. In a form body only the parameters sent before "sign" are signed (the ones appended after it,
     * such as property and clientversion, are not); in a JSON body or query every parameter but "sign" is.
     * Names in {@code unsigned} are left out as well.
     */
    public boolean signOk(String secret, String... unsigned) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (String[] p : params) {
            if ("sign".equals(p[0])) {
                if (formBody) {
                    break;
                }
                continue;
            }
            signed.put(p[0], p[1]);
        }
        for (String name : Arrays.asList(unsigned)) {
            signed.remove(name);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return has("sign") && md5(sb.append(secret).toString()).equals(param("sign"));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
