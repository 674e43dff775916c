/*
 * Stand-in for the app's servers and chain node (the placeholder *.api.example hosts, the
 * per-chain JSON-RPC nodes, relays and the tx gateway), written from the app's callers. It binds
 * the loopback address on a given or a free port and tells its base URL; the app reaches it when
 * its one server setting holds that URL, each request arriving as <base URL>/<host>/<path>.
 * All endpoints answer from one State, whose balances change only through signed transactions.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final State state = new State();
    private final JsonRpc rpc = new JsonRpc(state);
    private final Router router = new Router();

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The chain nodes: the network's own, the private relay and the tx relay share the chain state.
        for (String host : new String[]{"web3.wallet.example", "private-relay.example", "tx-relay.example"}) {
            router.post(host, "{chainId}", request -> rpc.handle(request.chainId(), request.body));
        }
        RestApi.register(router, state, rpc);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on the given port, or on a free one when port is 0. */
    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer(port);
        server.http.start();
        return server;
    }

    /** The URL to put in the app's server setting, without a trailing slash. */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** The one state, for tests to seed and read. */
    public State state() {
        return state;
    }

    /** Where each part adds its endpoints. */
    public Router router() {
        return router;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        try {
            // "/<host>/<path>": the first segment is the host the app meant.
            String raw = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            int slash = raw.indexOf('/');
            String host = slash < 0 ? raw : raw.substring(0, slash);
            String path = slash < 0 ? "" : URLDecoder.decode(raw.substring(slash + 1), StandardCharsets.UTF_8);
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonNode json = body.length == 0 ? MissingNode.getInstance() : MAPPER.readTree(body);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            // One request at a time sees and changes the state, and its answer is written under the same lock.
            synchronized (state) {
                Object result = router.dispatch(exchange.getRequestMethod(), host, path, query, json);
                out = MAPPER.writeValueAsBytes(result == null ? Map.of() : result);
            }
        } catch (Router.HttpError e) {
            status = e.status;
            out = MAPPER.writeValueAsBytes(Map.of("error", e.getMessage()));
        } catch (IllegalArgumentException e) {
            status = 400;
            out = MAPPER.writeValueAsBytes(Map.of("error", String.valueOf(e.getMessage())));
        } catch (Exception e) {
            status = 500;
            out = MAPPER.writeValueAsBytes(Map.of("error", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Starts the server on the port in args[0] (a free one when absent) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
