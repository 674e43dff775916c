/*
 * Stand-in for a dApp on the other side of WalletConnect (v2, the Sign protocol), written from the
 * messages the WalletConnect SDK in the app sends and expects. It talks through the Relay stand-in:
 * it makes a pairing (topic, symKey), proposes a session (wc_sessionPropose) on the pairing topic,
 * reads the wallet's answer, derives the session key (X25519, HKDF-SHA256) and topic (SHA-256 of
 * the key), acknowledges the wallet's wc_sessionSettle, sends requests (wc_sessionRequest) and keeps
 * what the wallet sent. Envelopes are type 0: base64(0x00 | nonce(12) | ChaCha20-Poly1305 sealed).
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.math.ec.rfc7748.X25519;

public final class WcDapp {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final HexFormat HEX = HexFormat.of();

    private final Relay relay;
    private final String name;
    private final String url;
    private final byte[] privateKey = new byte[X25519.SCALAR_SIZE];
    private final byte[] publicKey = new byte[X25519.POINT_SIZE];
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);
    /** This dApp on the relay: the subscriber its own messages are not sent back to. */
    private final BiConsumer<String, String> receiver = this::receive;

    private String pairingTopic;
    private byte[] pairingKey;
    private long proposalId;
    private volatile String sessionTopic;
    private byte[] sessionKey;

    /** The wallet's answer to the proposal: its result, or its error. */
    public volatile JsonNode proposalAnswer;
    /** The namespaces of the wallet's wc_sessionSettle, once it came. */
    public volatile JsonNode settledNamespaces;
    /** The wallet's wc_sessionDelete params, once it came. */
    public volatile JsonNode deleted;
    /** The wallet's answers to this dApp's requests, by request id. */
    public final Map<Long, JsonNode> answers = new ConcurrentHashMap<>();

    public WcDapp(Relay relay, String name, String url) {
        this.relay = relay;
        this.name = name;
        this.url = url;
        X25519.generatePrivateKey(RANDOM, privateKey);
        X25519.generatePublicKey(privateKey, 0, publicKey, 0);
    }

    /**
     * Makes a pairing, proposes a session on it for [chains] (CAIP-2, e.g. "eip155:1") with
     * [methods], and returns the wc: link the wallet pairs with.
     */
    public String propose(List<String> chains, List<String> methods) throws Exception {
        pairingTopic = HEX.formatHex(random(32));
        pairingKey = random(32);
        relay.subscribe(pairingTopic, receiver);
        ObjectNode request = request("wc_sessionPropose");
        proposalId = request.path("id").asLong();
        ObjectNode params = request.putObject("params");
        ObjectNode eip155 = params.putObject("requiredNamespaces").putObject("eip155");
        chains.forEach(eip155.putArray("chains")::add);
        methods.forEach(eip155.putArray("methods")::add);
        eip155.putArray("events").add("chainChanged").add("accountsChanged");
        params.putObject("optionalNamespaces");
        params.putArray("relays").addObject().put("protocol", "irn");
        ObjectNode proposer = params.putObject("proposer");
        proposer.put("publicKey", HEX.formatHex(publicKey));
        ObjectNode metadata = proposer.putObject("metadata");
        metadata.put("name", name).put("description", name).put("url", url);
        metadata.putArray("icons");
        long expiry = System.currentTimeMillis() / 1000 + 300;
        params.put("expiryTimestamp", expiry);
        relay.publish(pairingTopic, seal(pairingKey, request.toString()), 1100, receiver);
        return "wc:" + pairingTopic + "@2?relay-protocol=irn&symKey=" + HEX.formatHex(pairingKey)
                + "&expiryTimestamp=" + expiry;
    }

    /** Sends a wc_sessionRequest on the session; returns its id, under which [answers] gets the reply. */
    public long request(String chainId, String method, JsonNode methodParams) throws Exception {
        ObjectNode request = request("wc_sessionRequest");
        ObjectNode params = request.putObject("params");
        params.putObject("request").put("method", method).set("params", methodParams);
        params.put("chainId", chainId);
        relay.publish(sessionTopic, seal(sessionKey, request.toString()), 1108, receiver);
        return request.path("id").asLong();
    }

    public String sessionTopic() {
        return sessionTopic;
    }

    private ObjectNode request(String method) {
        ObjectNode request = LocalServer.MAPPER.createObjectNode();
        request.put("id", ids.incrementAndGet());
        request.put("jsonrpc", "2.0");
        request.put("method", method);
        return request;
    }

    private void receive(String topic, String envelope) {
        try {
            boolean onSession = topic.equals(sessionTopic);
            JsonNode message = LocalServer.MAPPER.readTree(open(onSession ? sessionKey : pairingKey, envelope));
            String method = message.path("method").asText("");
            if (!onSession) {
                if (message.path("id").asLong() == proposalId && method.isEmpty()) answered(message);
                return;
            }
            switch (method) {
                case "wc_sessionSettle" -> {
                    settledNamespaces = message.path("params").path("namespaces");
                    reply(message, 1103);
                }
                case "wc_sessionDelete" -> {
                    deleted = message.path("params");
                    reply(message, 1113);
                }
                case "" -> answers.put(message.path("id").asLong(), message);
                default -> reply(message, 1115);
            }
        } catch (Exception e) {
            throw new IllegalStateException("dApp could not read " + envelope, e);
        }
    }

    private void answered(JsonNode message) throws Exception {
        JsonNode responder = message.path("result").path("responderPublicKey");
        if (!responder.isMissingNode()) {
            byte[] shared = new byte[X25519.POINT_SIZE];
            X25519.calculateAgreement(privateKey, 0, HEX.parseHex(responder.asText()), 0, shared, 0);
            byte[] key = new byte[32];
            HKDFBytesGenerator hkdf = new HKDFBytesGenerator(new SHA256Digest());
            hkdf.init(new HKDFParameters(shared, null, null));
            hkdf.generateBytes(key, 0, key.length);
            sessionKey = key;
            sessionTopic = HEX.formatHex(MessageDigest.getInstance("SHA-256").digest(key));
            relay.subscribe(sessionTopic, receiver);
        }
        proposalAnswer = message;
    }

    private void reply(JsonNode request, long tag) throws Exception {
        ObjectNode result = LocalServer.MAPPER.createObjectNode();
        result.put("id", request.path("id").asLong());
        result.put("jsonrpc", "2.0");
        result.put("result", true);
        relay.publish(sessionTopic, seal(sessionKey, result.toString()), tag, receiver);
    }

    private static byte[] random(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static String seal(byte[] key, String json) throws Exception {
        byte[] nonce = random(12);
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        byte[] sealed = cipher.doFinal(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return java.util.Base64.getEncoder().encodeToString(
                ByteBuffer.allocate(1 + nonce.length + sealed.length).put((byte) 0).put(nonce).put(sealed).array());
    }

    private static String open(byte[] key, String envelope) throws Exception {
        byte[] bytes = java.util.Base64.getDecoder().decode(envelope);
        if (bytes[0] != 0) throw new IllegalArgumentException("envelope type " + bytes[0]);
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(bytes, 1, 12));
        return new String(cipher.doFinal(bytes, 13, bytes.length - 13), java.nio.charset.StandardCharsets.UTF_8);
    }
}
