/*
 * Stand-in for the WalletConnect relay (the "irn" relay the WalletConnect SDK connects to), written from
 * the SDK's relay client: JSON-RPC over a WebSocket (RFC 6455, text frames) on the loopback address,
 * with irn_subscribe, irn_batchSubscribe, irn_unsubscribe and irn_publish; a published message goes to
 * every other subscriber of its topic as irn_subscription, and is kept for the topic's later
 * subscribers (the relay's mailbox). Messages are opaque envelopes here: the relay reads none.
 * A peer in the same process (a dApp stand-in) subscribes and publishes through [subscribe]/[publish].
 * Its URL (with the projectId the SDK asks for) goes into the app's relay setting.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

public final class Relay {

    /** One published message, as kept in the mailbox and sent to subscribers. */
    public record Message(String topic, String message, long tag, long publishedAt, Object from) {
    }

    private final ServerSocket socket;
    private final List<Message> mailbox = new CopyOnWriteArrayList<>();
    /** topic -> subscribers (a connection or a peer callback) */
    private final Map<String, List<Object>> subscribers = new ConcurrentHashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);

    private Relay() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "relay-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public static Relay start() throws IOException {
        return new Relay();
    }

    /** The relay's URL for the app's setting. */
    public String url() {
        return "ws://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "?projectId=local";
    }

    /** Subscribes an in-process peer: [receiver] gets each message on [topic] that others publish. */
    public void subscribe(String topic, BiConsumer<String, String> receiver) {
        subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(receiver);
        for (Message m : mailbox) {
            if (m.topic.equals(topic) && m.from != receiver) receiver.accept(m.topic, m.message);
        }
    }

    /** Publishes for an in-process peer. */
    public void publish(String topic, String message, long tag, Object from) {
        route(new Message(topic, message, tag, System.currentTimeMillis() / 1000, from));
    }

    public void stop() throws IOException {
        socket.close();
        for (Connection c : connections) c.close();
    }

    @SuppressWarnings("unchecked")
    private void route(Message m) {
        mailbox.add(m);
        for (Object s : subscribers.getOrDefault(m.topic, List.of())) {
            if (s == m.from) continue;
            if (s instanceof Connection c) c.deliver(m);
            else ((BiConsumer<String, String>) s).accept(m.topic, m.message);
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Connection c = new Connection(socket.accept());
                Thread t = new Thread(c::run, "relay-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One WebSocket client. */
    private final class Connection {
        private final Socket client;
        private OutputStream out;
        private final Map<String, String> subscriptions = new ConcurrentHashMap<>();

        Connection(Socket client) {
            this.client = client;
        }

        void run() {
            connections.add(this);
            try {
                InputStream in = client.getInputStream();
                out = client.getOutputStream();
                handshake(in);
                DataInputStream frames = new DataInputStream(in);
                while (true) {
                    int first = frames.readUnsignedByte();
                    int second = frames.readUnsignedByte();
                    long length = second & 0x7f;
                    if (length == 126) length = frames.readUnsignedShort();
                    else if (length == 127) length = frames.readLong();
                    byte[] mask = new byte[4];
                    if ((second & 0x80) != 0) frames.readFully(mask);
                    byte[] payload = new byte[(int) length];
                    frames.readFully(payload);
                    for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                    int opcode = first & 0x0f;
                    if (opcode == 8) {
                        send(8, payload);
                        break;
                    }
                    if (opcode == 9) send(10, payload);
                    if (opcode == 1) handle(new String(payload, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        private void handshake(InputStream in) throws IOException {
            // the request's head, byte by byte: the frames that follow it are read apart
            StringBuilder head = new StringBuilder();
            while (head.length() < 16384 && !head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) throw new IOException("closed during the handshake");
                head.append((char) b);
            }
            String key = null;
            for (String line : head.toString().split("\r\n")) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) throw new IOException("not a WebSocket upgrade");
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            synchronized (this) {
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
        }

        private void handle(String text) throws IOException {
            JsonNode request = LocalServer.MAPPER.readTree(text);
            String method = request.path("method").asText("");
            if (method.isEmpty()) return; // the client's answer to an irn_subscription
            JsonNode params = request.path("params");
            Object result;
            List<String> topics = new ArrayList<>();
            switch (method) {
                case "irn_subscribe" -> {
                    topics.add(params.path("topic").asText());
                    result = subscribeTopic(topics.get(0));
                }
                case "irn_batchSubscribe" -> {
                    ArrayNode ids = LocalServer.MAPPER.createArrayNode();
                    params.path("topics").forEach(t -> topics.add(t.asText()));
                    for (String topic : topics) ids.add(subscribeTopic(topic));
                    result = ids;
                }
                case "irn_unsubscribe" -> {
                    String topic = params.path("topic").asText();
                    subscriptions.remove(topic);
                    List<Object> list = subscribers.get(topic);
                    if (list != null) list.remove(this);
                    result = true;
                }
                case "irn_publish" -> {
                    route(new Message(params.path("topic").asText(), params.path("message").asText(),
                            params.path("tag").asLong(), System.currentTimeMillis() / 1000, this));
                    result = true;
                }
                default -> {
                    ObjectNode error = LocalServer.MAPPER.createObjectNode();
                    error.put("id", request.path("id").asLong());
                    error.put("jsonrpc", "2.0");
                    error.putObject("error").put("code", -32601).put("message", "Method not found: " + method);
                    sendText(error.toString());
                    return;
                }
            }
            ObjectNode response = LocalServer.MAPPER.createObjectNode();
            response.put("id", request.path("id").asLong());
            response.put("jsonrpc", "2.0");
            response.set("result", LocalServer.MAPPER.valueToTree(result));
            sendText(response.toString());
            // a late subscriber gets what was published on the topic before it came
            for (Message m : mailbox) if (m.from != this && topics.contains(m.topic)) deliver(m);
        }

        private String subscribeTopic(String topic) {
            String id = subscriptions.computeIfAbsent(topic, t -> UUID.randomUUID().toString().replace("-", ""));
            List<Object> list = subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>());
            if (!list.contains(this)) list.add(this);
            return id;
        }

        void deliver(Message m) {
            String id = subscriptions.get(m.topic);
            if (id == null) return;
            ObjectNode request = LocalServer.MAPPER.createObjectNode();
            request.put("id", ids.incrementAndGet());
            request.put("jsonrpc", "2.0");
            request.put("method", "irn_subscription");
            ObjectNode params = request.putObject("params");
            params.put("id", id);
            params.putObject("data").put("topic", m.topic).put("message", m.message)
                    .put("publishedAt", m.publishedAt).put("tag", m.tag);
            try {
                sendText(request.toString());
            } catch (IOException e) {
                close();
            }
        }

        private void sendText(String text) throws IOException {
            send(1, text.getBytes(StandardCharsets.UTF_8));
        }

        private synchronized void send(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >>> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >>> (8 * i)) & 0xff);
            }
            out.write(payload);
            out.flush();
        }

        void close() {
            connections.remove(this);
            for (List<Object> list : subscribers.values()) list.remove(this);
            try {
                client.close();
            } catch (IOException ignored) {
                // closed already
            }
        }
    }
}
