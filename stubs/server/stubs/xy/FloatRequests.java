/*
 * Part of the XY server stand-in (see XyServer): the requests of the float window and the QR popups. It stands in
 * for the XY message server's float bubbles (message/float.php), the market's recommended games shown in the float
 * game centre (market/service.php action=guess) and the customer-service QR of "about us" (market/aboutus.php).
 * The forced-update check and statistics are in CoreRequests, the game's own QR (market/index.php
 * GetInfoFromAppid) in CentreBRequests; the package files themselves come from FileServer.
 */
package stubs.xy;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FloatRequests implements XyServer.Module {
    private static final Gson GSON = new Gson();
    private static final Map<XyState, Data> DATA = Collections.synchronizedMap(new WeakHashMap<>());

    /** What one server holds for these requests. */
    public static final class Data {
        /** Float messages of the app, oldest first: {type ("message"/"event"/"gift"), id (a rising number)}. */
        public final List<String[]> floatMsgs = new CopyOnWriteArrayList<>();
        /** Image URLs of the customer-service QR codes ("about us"). */
        public final List<String> serviceQrs = new CopyOnWriteArrayList<>();

        public void addFloatMsg(String type, String id) {
            floatMsgs.add(new String[]{type, id});
        }
    }

    public static Data of(XyServer server) {
        return DATA.get(server.state);
    }

    @Override
    public void install(XyServer server) {
        XyState state = server.state;
        Data data = new Data();
        DATA.put(state, data);
        server.route("/message/float.php", r -> floatMsgs(state, data, r));
        server.route("/market/aboutus.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String url : data.serviceQrs) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("qrcode", url);
                list.add(m);
            }
            return GSON.toJson(list);
        });
        server.route("/market/service.php", "guess", r -> guessGames(state));
    }

    /**
     * The newest message of each type whose id is above the one the client names as read (messageid, eventid,
     * giftid); a JSON array, empty when there is none or the app is unknown.
     */
    private static String floatMsgs(XyState state, Data data, XyRequest r) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (state.apps.containsKey(r.param("appid"))) {
            for (String type : new String[]{"message", "event", "gift"}) {
                long read = number(r.param(type + "id"));
                String[] newest = null;
                for (String[] m : data.floatMsgs) {
                    if (m[0].equals(type) && number(m[1]) > read && (newest == null || number(m[1]) > number(newest[1]))) {
                        newest = m;
                    }
                }
                if (newest != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("type", newest[0]);
                    m.put("id", newest[1]);
                    list.add(m);
                }
            }
        }
        return GSON.toJson(list);
    }

    /** GuessBean: {"apps":[{id,name,packagename,iconUrl,downloadUrl}...]}, the market's games. */
    private static String guessGames(XyState state) {
        List<XyState.Game> games;
        synchronized (state.games) {
            games = new ArrayList<>(state.games.values());
        }
        return GSON.toJson(Collections.singletonMap("apps", CoreRequests.appList(games)));
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
