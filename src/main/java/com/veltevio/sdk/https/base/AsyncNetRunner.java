/*
 * Runs blocking HTTP POSTs to the GP server on a shared thread pool and hands each listener the
 * raw response bytes. When a key is given, a sign header of MD5(body + key) is added. Any failure,
 * including a non-200 status, becomes a null result, so listeners never see exceptions. The
 * listener runs on the pool thread.
 */
package com.veltevio.sdk.https.base;

import com.veltevio.sdk.util.LogTool;
import com.veltevio.sdk.util.MD5Helper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts the request JSON to the GP server on a worker thread. With an app key the request carries
 * the header "sign" = MD5(body + key); the reply is plain JSON. The listener is called on the worker
 * thread, with null when the request fails.
 */
public class AsyncNetRunner {
    private static final String TAG = "AsyncNetRunner";
    /**
     * Applies separately to connecting and to each read, so one request can take longer than 15 s
     * in total.
     */
    private static final int TIME_OUT = 15 * 1000;
    private static AsyncNetRunner sInstance;
    /**
     * A cached pool gives each concurrent request its own thread and reuses idle ones.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static synchronized AsyncNetRunner getInstance() {
        if (sInstance == null) {
            sInstance = new AsyncNetRunner();
        }
        return sInstance;
    }

    /**
     * Requests sent this way carry no sign header.
     */
    public void request(String url, byte[] body, IHttpRequestListener listener) {
        request(url, body, listener, null);
    }

    public void request(final String url, final byte[] body, final IHttpRequestListener listener, final String key) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // post catches its own exceptions, so the listener is called exactly once per
                // request.
                listener.onComplete(post(url, body, key));
            }
        });
    }

    private static byte[] post(String url, byte[] body, String key) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (key != null) {
                // The sign covers the body decoded as UTF-8 followed by the key: body {"a":1} with
                // key k is signed as MD5 of {"a":1}k.
                conn.setRequestProperty("sign", MD5Helper.encode(new String(body, "utf-8") + key));
            }
            OutputStream os = conn.getOutputStream();
            os.write(body);
            os.close();
            // Only status 200 counts; any other status, including other 2xx codes, yields null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogTool.e(TAG, url + " -> HTTP " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            LogTool.e(TAG, url + " -> " + e);
            return null;
        } finally {
            // The finally block disconnects on every path, including early returns and failures.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
