/*
 * Stand-in for the XY game server (the server that com.lorretra.xysdk.config.ServerApi and XYSDK talk to).
 * A plain JDK com.sun.net.httpserver server on 127.0.0.1 with a free port; state lives in memory (XyState).
 * Requests are routed by path, and by the "action" parameter where several requests share one path.
 * Each area adds its requests in its own Module class and lists it with one line in MODULES below.
 */
package stubs.xy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class XyServer {

    /** Answers one request; the returned text is the response body ("" for an empty answer). */
    public interface Handler {
        String handle(XyRequest request) throws Exception;
    }

    /** A group of requests that registers its handlers on the server. */
    public interface Module {
        void install(XyServer server);
    }

    /** Every request group of the stand-in: add one line per module. */
    private static final Module[] MODULES = {
            new CoreRequests(),
            new PayRequests(),
            new AccountRequests(),
            new CentreRequests(),
            new CentreBRequests(),
            new AccountChangeRequests(),
            new FloatRequests(),
    };

    public final XyState state = new XyState();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public XyServer() {
        for (Module module : MODULES) {
            module.install(this);
        }
    }

    /** Handles every request to {@code path} (the URL path, without the query). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Handles the requests to {@code path} whose "action" parameter is {@code action}. */
    public void route(String path, String action, Handler handler) {
        routes.put(path + "#" + action, handler);
    }

    /** Starts on 127.0.0.1 with a free port. */
    public XyServer start() throws IOException {
        return start(0);
    }

    public XyServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** The value for the manifest meta-data XY_SERVER_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        try {
            XyRequest request = new XyRequest(exchange.getRequestURI(), readAll(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(path + "#" + request.param("action"));
            if (handler == null) {
                handler = routes.get(path);
            }
            if (handler == null) {
                System.err.println("XyServer: no handler for " + path + " action=" + request.param("action"));
                status = 404;
                out = new byte[0];
            } else {
                state.log(request);
                String body = handler.handle(request);
                out = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] bytes = new byte[4096];
        int n;
        while ((n = in.read(bytes)) != -1) {
            buffer.write(bytes, 0, n);
        }
        return buffer.toByteArray();
    }

    /** Runs the stand-in alone: java stubs.xy.XyServer [port] [appid secret [name]] */
    public static void main(String[] args) throws IOException {
        XyServer server = new XyServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 2) {
            server.state.addApp(args[1], args[2], args.length > 3 ? args[3] : args[1]);
        }
        System.out.println("XY stand-in at " + server.baseUrl());
    }
}
