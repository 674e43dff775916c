/*
 * Stand-in for the app's servers (not their real routing), written from the app's Retrofit
 * interfaces: the small router of the local server. A request reaches the server as
 * <base URL>/<original host>/<original path>; a route names the host ("*" for any) and a path
 * pattern matched against the end of the original path, "{name}" taking one segment, so the same
 * route serves a base URL with or without a version prefix. Each part adds its own routes.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Router {

    /** One request as a handler sees it. */
    public static final class Request {
        public final String method, host, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query;
        /** The parsed JSON body, or a missing node when there was none. */
        public final JsonNode body;

        Request(String method, String host, String path, Map<String, String> query, JsonNode body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public long chainId() {
            return Long.parseLong(params.get("chainId"));
        }
    }

    public interface Handler {
        /** Returns what is sent back as JSON (a JsonNode, a Map, a List, a String...). */
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler to answer with an HTTP error status. */
    public static final class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Route(String method, String host, String[] pattern, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();

    public Router get(String host, String pattern, Handler handler) {
        return add("GET", host, pattern, handler);
    }

    public Router post(String host, String pattern, Handler handler) {
        return add("POST", host, pattern, handler);
    }

    private Router add(String method, String host, String pattern, Handler handler) {
        routes.add(new Route(method, host, split(pattern), handler));
        return this;
    }

    private static String[] split(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+", -1);
    }

    /** Runs the first route, in the order added, that matches; 404 when none does. */
    Object dispatch(String method, String host, String path, Map<String, String> query, JsonNode body) throws Exception {
        String[] segments = split(path);
        for (Route route : routes) {
            if (!route.method.equals(method) || !(route.host.equals("*") || route.host.equals(host))) continue;
            int offset = segments.length - route.pattern.length;
            if (offset < 0) continue;
            Request request = new Request(method, host, path, query, body);
            boolean matches = true;
            for (int i = 0; i < route.pattern.length && matches; i++) {
                String p = route.pattern[i], s = segments[offset + i];
                if (p.startsWith("{") && p.endsWith("}") && !s.isEmpty()) request.params.put(p.substring(1, p.length() - 1), s);
                else matches = p.equals(s);
            }
            if (matches) return route.handler.handle(request);
        }
        throw new HttpError(404, "no route for " + method + " " + host + "/" + path);
    }
}
