// Stand-in for the app's backend API: the tiny router (method + path pattern with {param}),
// the request context handed to handlers, and the error that turns into a code-0/403 envelope.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {

    /** Who may call a route: anyone, anyone (user read when a valid token is sent), or a logged-in user only. */
    enum Auth { PUBLIC, OPTIONAL, USER }

    interface Handler {
        Object handle(Ctx c);
    }

    /** Thrown by handlers: becomes {"code":code,"msg":msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ApiError fail(String msg) {
        return new ApiError(0, msg);
    }

    /** One request: path params, query, body, and the user behind the "token" header. */
    static final class Ctx {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        final byte[] bodyBytes;
        JsonObject user;
        String msg = "成功";
        private JsonObject body;

        Ctx(HttpExchange exchange, byte[] bodyBytes) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.bodyBytes = bodyBytes;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }

        String param(String name) {
            return params.get(name);
        }

        long longParam(String name) {
            try {
                return Long.parseLong(params.get(name).trim());
            } catch (RuntimeException e) {
                throw fail("参数错误：" + name);
            }
        }

        /** The JSON body as an object ({} when empty or not an object). */
        JsonObject body() {
            if (body == null) {
                body = new JsonObject();
                String text = new String(bodyBytes, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty() && text.startsWith("{")) {
                    try {
                        JsonElement e = JsonParser.parseString(text);
                        if (e.isJsonObject()) body = e.getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw fail("请求格式错误");
                    }
                }
            }
            return body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        long userId() {
            return user.get("id").getAsLong();
        }

        /** Sets the envelope message and returns the content unchanged. */
        <T> T msg(String m, T content) {
            this.msg = m;
            return content;
        }
    }

    static final class Route {
        final String method;
        final String[] segs;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.segs = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> out) {
            if (!this.method.equals(method)) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String s = segs[i];
                if (s.startsWith("{") && s.endsWith("*}")) {
                    // rest of the path, possibly empty or holding slashes ("system/version/1/3")
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < path.length; j++) rest.append(j > i ? "/" : "").append(path[j]);
                    found.put(s.substring(1, s.length() - 2), rest.toString());
                    out.putAll(found);
                    return true;
                }
                if (i >= path.length) return false;
                if (s.startsWith("{") && s.endsWith("}")) {
                    found.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return false;
                }
            }
            if (path.length != segs.length) return false;
            out.putAll(found);
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String pattern, Auth auth, Handler h) {
        routes.add(new Route("GET", pattern, auth, h));
    }

    void post(String pattern, Auth auth, Handler h) {
        routes.add(new Route("POST", pattern, auth, h));
    }

    /** Finds the route for a path relative to /api/; fills c.params. Null when none matches. */
    Route find(Ctx c, String relPath) {
        String[] path = relPath.isEmpty() ? new String[0] : relPath.split("/", -1);
        for (int i = 0; i < path.length; i++) path[i] = decode(path[i]);
        for (Route r : routes) {
            if (r.match(c.method, path, c.params)) return r;
        }
        return null;
    }

    /** Runs a found route: checks the token rule, then the handler. */
    Object run(Route r, Ctx c, BackendState state) {
        c.user = state.userByToken(c.header("token"));
        if (r.auth == Auth.USER && c.user == null) throw new ApiError(403, "登录已失效，请重新登录");
        if (r.auth == Auth.PUBLIC) c.user = null;
        return r.handler.handle(c);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
