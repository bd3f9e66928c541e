// Stand-in for the app's backend API: an HTTP server on 127.0.0.1 answering the app's Retrofit
// calls under /api/ with the app's envelope {"code":1|0|403,"msg":...,"content":...}, serving
// uploaded and seed pictures under /pic/, the app package under /download/ and small H5 pages
// under /h5/. It also stands in for the SMS gateway: codes are printed and lastSmsCode() reads them.
package stub.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String DEFAULT_DATA = "stubs/backend/seed.json";
    public static final int DEFAULT_PORT = 8090;

    private final HttpServer http;
    private final ExecutorService executor;
    private final BackendState state;
    private final Router router = new Router();

    private BackendServer(int port, String dataFile) throws IOException {
        state = BackendState.load(dataFile);
        UserApis.register(router, state);
        StoreApis.register(router, state);
        OrderApis.register(router, state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state.root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the configured seed file. */
    public static BackendServer start(int port) {
        return start(port, configuredData());
    }

    public static BackendServer start(int port, String dataFile) {
        try {
            return new BackendServer(port, dataFile);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    /** Base URL of the API, as the app's BuildConfig.HOST: "http://127.0.0.1:PORT/api/". */
    public String baseUrl() {
        return state.root + "api/";
    }

    /** Prefix under which pictures (uploads and seed images) are served: "http://127.0.0.1:PORT/pic/". */
    public String picHost() {
        return state.root + "pic/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to a phone (any purpose), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCode(phone);
        }
    }

    /** Decides all pending real-name applications now (otherwise decided a few seconds after applying). */
    public void reviewVerifications() {
        synchronized (state) {
            for (JsonObject v : state.verifies.values()) state.review(v);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Port from -Dbackend.port, env BACKEND_PORT, else 8090. */
    public static int configuredPort() {
        String p = System.getProperty("backend.port", System.getenv("BACKEND_PORT"));
        return p == null || p.trim().isEmpty() ? DEFAULT_PORT : Integer.parseInt(p.trim());
    }

    /** Seed file from -Dbackend.data, env BACKEND_DATA, else stubs/backend/seed.json. */
    public static String configuredData() {
        String d = System.getProperty("backend.data", System.getenv("BACKEND_DATA"));
        return d == null || d.trim().isEmpty() ? DEFAULT_DATA : d.trim();
    }

    public static void main(String[] args) {
        BackendServer server = start(configuredPort());
        System.out.println("[backend] API       " + server.baseUrl());
        System.out.println("[backend] pictures  " + server.picHost());
        System.out.println("[backend] seed data " + configuredData());
        System.out.println("[backend] SMS codes are printed here as they are sent");
    }

    // ------------------------------------------------------------------ http

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()));
            } else if (path.startsWith("/pic/") && "GET".equals(ex.getRequestMethod())) {
                byte[] b;
                synchronized (state) {
                    b = state.picture(Router.decode(path.substring("/pic/".length())));
                }
                send(ex, b == null ? 404 : 200, contentType(path), b == null ? new byte[0] : b);
            } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", state.apk);
            } else if (path.startsWith("/h5/") && state.pages.containsKey(path.substring(4))) {
                send(ex, 200, "text/html; charset=utf-8", state.pages.get(path.substring(4)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String rel) throws IOException {
        Router.Ctx c = new Router.Ctx(ex, readAll(ex.getRequestBody()));
        JsonObject envelope = new JsonObject();
        int status = 200;
        synchronized (state) {
            Router.Route route = router.find(c, rel);
            if (route == null) {
                status = 404;
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "接口不存在：" + c.method + " " + rel);
            } else {
                try {
                    Object content = router.run(route, c, state);
                    envelope.addProperty("code", 1);
                    envelope.addProperty("msg", c.msg);
                    if (content != null) envelope.add("content", toJson(content));
                } catch (Router.ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("msg", e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    envelope.addProperty("code", 0);
                    envelope.addProperty("msg", "服务器错误：" + e);
                }
            }
        }
        System.out.println("[backend] " + c.method + " /api/" + rel + " -> " + envelope.get("code") + " " + envelope.get("msg").getAsString());
        send(ex, status, "application/json; charset=utf-8",
                new GsonBuilder().disableHtmlEscaping().create().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement toJson(Object o) {
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof Number) return new JsonPrimitive((Number) o);
        if (o instanceof Boolean) return new JsonPrimitive((Boolean) o);
        return new JsonPrimitive(String.valueOf(o));
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
