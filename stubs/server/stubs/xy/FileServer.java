/*
 * Stand-in for the download hosts of the packages the XY server hands out (forced-update APKs, market games,
 * plugins). A plain JDK com.sun.net.httpserver server on 127.0.0.1 with a free port that serves the bytes a test
 * gives it under /files/<name>: "Range: bytes=N-" gets 206 with the rest from N; a file can be made to fail its
 * next requests (503), or to be cut once: after the given number of bytes the transfer stops sending, so the
 * client's read times out as on a dropped connection.
 */
package stubs.xy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileServer {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Long> cuts = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    /** Every request, in order: "<name> <Range header or ->". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public FileServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/files/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Serves {@code bytes} as {@code name}; returns its URL. */
    public String put(String name, byte[] bytes) {
        files.put(name, bytes);
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + name;
    }

    /** The next transfer of {@code name} stops sending after {@code bytes} bytes. */
    public void cutOnce(String name, long bytes) {
        cuts.put(name, bytes);
    }

    /** The next {@code count} requests for {@code name} get 503. */
    public void failNext(String name, int count) {
        failures.put(name, count);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        String range = exchange.getRequestHeaders().getFirst("Range");
        requests.add(name + " " + (range == null ? "-" : range));
        byte[] bytes = files.get(name);
        Integer failing = failures.get(name);
        if (bytes == null || (failing != null && failing > 0)) {
            if (failing != null) {
                failures.put(name, failing - 1);
            }
            exchange.sendResponseHeaders(bytes == null ? 404 : 503, -1);
            exchange.close();
            return;
        }
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            String start = range.substring("bytes=".length(), range.indexOf('-'));
            from = Math.min(bytes.length, Integer.parseInt(start.trim()));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(range == null ? 200 : 206, bytes.length - from);
        Long cut = cuts.remove(name);
        try (OutputStream os = exchange.getResponseBody()) {
            if (cut != null && cut < bytes.length - from) {
                os.write(bytes, from, (int) (long) cut);
                os.flush();
                Thread.sleep(8000); // the connection goes quiet; the client gives up on its read timeout
                return;
            }
            os.write(bytes, from, bytes.length - from);
        } catch (InterruptedException | IOException e) {
            // the client went away or the server stopped
        }
    }
}
