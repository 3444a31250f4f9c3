/*
 * Tests the N7277 aggregator layer under Robolectric: ApiStatusManager's list of called APIs and
 * how it survives a simulated restart, its launcher-intent check, ApiTester's domain probe against
 * a local HTTPS server reached through a local CONNECT proxy, and JsonUtils' signing and AES
 * encryption of request parameters. newProcess clears ApiStatusManager's singleton by reflection,
 * so the next getInstance builds a fresh manager that has to read back what was saved, as a new
 * process would. The probe test swaps the JVM-wide default ProxySelector and HTTPS socket factory
 * and restores both in a finally block.
 */
package com.n7277p.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.XyTestSupport.waitFor;

import android.content.Intent;
import android.util.Base64;

import com.n7277p.sdk.open.N7277SDK;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.veltevio.bridge.demo.guopan.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.FreshSdkTest;

/** The aggregator's own jobs: API records, the domain probe, signed parameters. */
@RunWith(RobolectricTestRunner.class)
public class N7277LayerTest extends FreshSdkTest {

    /**
     * Nulls the static field called instance so the next getInstance constructs a new manager; if
     * that field were renamed, getDeclaredField would throw NoSuchFieldException and every test
     * using this would fail.
     */
    private static void newProcess() throws Exception {
        java.lang.reflect.Field instance = ApiStatusManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Records two APIs, flushes, resets, and checks that the new manager loads the saved list back
     * into savedApis.
     */
    @Test
    public void apiRecordsSurviveAFlushAndAReload() throws Exception {
        newProcess();
        ApiStatusManager.getInstance().recordApi("login");
        ApiStatusManager.getInstance().recordApi("orderAndPay");
        ApiStatusManager.getInstance().flushApiStatus();
        // The flush writes in the background, so the test polls until the AllApiStatus preference
        // holds the names comma-joined in call order, "login,orderAndPay".
        waitFor(() -> "login,orderAndPay".equals(N7277SDK.getInstance().getApplication()
                .getSharedPreferences("AllApiStatus", 0).getString("apiStatus", null)));
        newProcess();
        ApiStatusManager manager = ApiStatusManager.getInstance();
        // This first call on the new manager is what starts the reload; the wait below then shows
        // orderAndPay came back from preferences.
        manager.recordApi("onResume");
        waitFor(() -> manager.savedApis.contains("orderAndPay"));
        // login was already in savedApis, so recording it again leaves calledApis without it: only
        // APIs not yet saved count as newly called.
        manager.recordApi("login");
        assertFalse(manager.calledApis.contains("login"));
    }

    @Test
    public void launchCheckReportsAGameActivityNotStartedAsLauncher() {
        // With ACTION_MAIN plus CATEGORY_LAUNCHER the check logs nothing under LaunchReporter; the
        // same activity built without that intent logs exactly one entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ApiStatusManager.checkLaunchActivity(Robolectric.buildActivity(MainActivity.class, launch).get());
        assertTrue(ShadowLog.getLogsForTag("LaunchReporter").isEmpty());
        ApiStatusManager.checkLaunchActivity(Robolectric.buildActivity(MainActivity.class).get());
        assertEquals(1, ShadowLog.getLogsForTag("LaunchReporter").size());
    }

    /**
     * Turns ApiTester's callback into a blocking call: the future completes with the answering
     * domain, or with the exception's message when domain is null; get gives up after 20 seconds
     * with TimeoutException, so a callback that never fires fails the test instead of hanging it.
     */
    private static String probe(List<String> domains) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        ApiTester.testApis(domains, (domain, e) -> answer.complete(domain != null ? domain : e.getMessage()));
        return answer.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void apiProbeGivesFirstAnsweringDomainOrTheErrors() throws Exception {
        // An empty list is answered with its error message without any network access.
        assertEquals("域名列表不能为空", probe(Collections.emptyList()));
        // https://api.<domain>/api/test on a local HTTPS server with a test certificate, reached through a
        // local CONNECT proxy (no DNS): api.good.test answers success, api.bad.test an error
        File store = File.createTempFile("apitest", ".p12");
        // createTempFile only reserves a unique name; deleting the empty file lets keytool create
        // the keystore from scratch.
        store.delete();
        // One self-signed RSA key whose SAN lists both host names, so a single certificate serves
        // api.good.test and api.bad.test; waitFor blocks until keytool has written the store.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "t", "-keyalg", "RSA",
                "-dname", "CN=api.good.test", "-ext", "SAN=dns:api.good.test,dns:api.bad.test", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret").inheritIO().start().waitFor();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, "secret".toCharArray());
        }
        // The same keystore gives the server its key and, through the TrustManagerFactory below,
        // the client its trust, so the self-signed certificate is accepted with no CA involved.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Port 0 lets the system pick a free loopback port, read back later through getAddress().
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/api/test", ex -> {
            // Every tunnel lands on this one server, so the Host header is what tells the two
            // domains apart: api.good.test gets 200 with msg success, any other host 503 with msg
            // down.
            boolean good = ex.getRequestHeaders().getFirst("Host").startsWith("api.good.test");
            byte[] body = (good ? "{\"msg\":\"success\"}" : "{\"msg\":\"down\"}").getBytes();
            ex.sendResponseHeaders(good ? 200 : 503, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        https.start();
        // The CONNECT proxy also listens on a free loopback port, with a backlog of 50.
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // proxy.close() in the finally block makes accept throw, and the catch returns, which
            // ends this thread.
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    InputStream in = client.getInputStream();
                    // Reads the CONNECT request head byte by byte up to its blank line: last keeps
                    // the previous byte other than CR, so for "Host: x\r\n\r\n" last is '\n' when
                    // the second '\r' arrives and the loop stops there.
                    for (int last = 0, c; (c = in.read()) != -1 && !(last == '\n' && c == '\r'); last = c == '\r' ? last : c) {
                    }
                    // Consumes the final LF so the first byte forwarded to the server is the
                    // client's TLS handshake.
                    in.read();
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                    // The tunnel always goes to the local HTTPS server whatever host the CONNECT
                    // named, so no name lookup is needed.
                    Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
                    // One thread per direction copies bytes until its side closes.
                    new Thread(() -> pipe(server, client)).start();
                    new Thread(() -> pipe(client, server)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }).start();
        ProxySelector oldProxy = ProxySelector.getDefault();
        SSLSocketFactory oldSsl = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Sends every URI through the local proxy as an HTTP proxy, which makes HttpsURLConnection
        // open a CONNECT tunnel.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, proxy.getLocalSocketAddress()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, java.io.IOException e) {
            }
        });
        // Only connections created after this use the factory that trusts the test certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        try {
            // bad.test is tried first but answers 503, so the first domain that answers success is
            // good.test; when every domain fails the callback's exception message is "All Failed".
            assertEquals("good.test", probe(Arrays.asList("bad.test", "good.test")));
            assertEquals("All Failed", probe(Arrays.asList("bad.test", "bad.test")));
        } finally {
            ProxySelector.setDefault(oldProxy);
            HttpsURLConnection.setDefaultSSLSocketFactory(oldSsl);
            proxy.close();
            https.stop(0);
        }
    }

    /**
     * Copies bytes until end of stream or an error, then closes from's input and to's output
     * through try-with-resources.
     */
    private static void pipe(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            in.transferTo(out);
        } catch (Exception ignored) {
        }
    }

    @Test
    public void parametersAreSignedAndSentEncrypted() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("role_id", "r1");
        params.put("empty", "");
        Map<String, String> sent = JsonUtils.encryptParams(params);
        // The expected signing string: keys in ascending order (app_id, channel, role_id,
        // timestamp), the empty value left out, app_id, channel and timestamp added by
        // encryptParams, and the app key appended after a final ampersand.
        String signed = "app_id=7277001&channel=0&role_id=r1&timestamp=" + sent.get("timestamp") + "&n7277p_demo_key";
        // %032x zero-pads the MD5 to 32 lowercase hex digits, since BigInteger drops leading zero
        // bytes.
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8")))),
                sent.get("sign"));
        // transmission_mod 2 marks the encrypted form that params carries.
        assertEquals("2", sent.get("transmission_mod"));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The AES key is the 16-byte MD5 of the app key, hence AES-128 in ECB mode with PKCS5
        // padding; params is Base64 without line breaks.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest("n7277p_demo_key".getBytes()), "AES"));
        JSONObject plain = new JSONObject(new String(aes.doFinal(Base64.decode(sent.get("params"), Base64.NO_WRAP)), "UTF-8"));
        // The encrypted JSON carries the same sign as the outer map.
        assertEquals(sent.get("sign"), plain.getString("sign"));
        // encryptParams builds its result in another map; the caller's map gets no sign entry.
        assertNull(params.get("sign"));
    }
}
