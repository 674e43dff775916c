/*
 * Stand-in for the app's scam-protection server (not the real service), written from the app's
 * TelviDorApi and its request and response models: checks of a site, a wallet address, tokens
 * and a transaction, and reports of a site or a transaction. Verdicts ("benign", "warning",
 * "malicious") come from State: blacklisted addresses, the dApp catalog, the chains' tokens and
 * balances, and what was reported here before (a reported site or transaction target is
 * malicious from then on).
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.web3j.utils.Numeric;

import static stubs.server.State.JSON;
import static stubs.server.State.addr;

final class ScamCheck {

    /** Hosts of reported sites and addresses reported as transaction targets. */
    private final Set<String> reportedHosts = new HashSet<>();
    private final Set<String> reportedTargets = new HashSet<>();
    private final State state;

    private ScamCheck(State state) {
        this.state = state;
    }

    static void register(Router router, State state) {
        ScamCheck check = new ScamCheck(state);
        String host = "wallet.api.example";
        router.get(host, "check/domain", r -> check.domain(r.query.getOrDefault("domain", "")));
        router.get(host, "check/wallet", r -> check.wallet(Long.parseLong(r.query.getOrDefault("chainId", "1")),
                addr(r.query.getOrDefault("to", ""))));
        router.post(host, "check/tokens", r -> {
            ObjectNode out = JSON.objectNode();
            State.Chain chain = state.chain(r.body.path("chainId").asLong(1));
            r.body.path("tokens").forEach(t -> out.set(t.asText(), check.token(chain, addr(t.asText()))));
            return out;
        });
        router.post(host, "check/tx", r -> check.tx(state.chain(r.body.path("chainId").asLong(1)),
                r.body.path("data"), r.body.path("url").asText("")));
        router.post(host, "report/dapp", r -> {
            if (r.body.path("classification").asText().equalsIgnoreCase("malicious")) {
                check.reportedHosts.add(host(r.body.path("url").asText()));
            } else {
                check.reportedHosts.remove(host(r.body.path("url").asText()));
            }
            return JSON.objectNode();
        });
        router.post(host, "report/tx", r -> {
            JsonNode tx = r.body.path("data").path("params").path(0);
            if (!tx.path("to").isMissingNode()) check.reportedTargets.add(addr(tx.path("to").asText()));
            check.reportedHosts.add(host(r.body.path("url").asText()));
            return JSON.objectNode();
        });
    }

    /** A reported site is malicious, one of the dApp catalog benign, any other a warning. */
    private ObjectNode domain(String domainOrUrl) {
        String host = host(domainOrUrl);
        if (reportedHosts.contains(host)) {
            return verdict("malicious", List.of(reason("Reported site", host + " was reported as a scam.")));
        }
        boolean listed = state.dapps.values().stream().flatMap(List::stream)
                .anyMatch(d -> host(d.path("url").asText()).equals(host));
        return listed ? verdict("benign", List.of())
                : verdict("warning", List.of(reason("Unknown site", host + " is not in the dApp catalog.")));
    }

    /** A blacklisted or reported address is malicious, one never used on the chain a warning. */
    private ObjectNode wallet(long chainId, String to) {
        State.Chain chain = state.chain(chainId);
        ObjectNode out = JSON.objectNode();
        if (state.blacklist.contains(to) || reportedTargets.contains(to)) {
            out.put("result", "malicious").put("title", "Scam address").put("subtitle", to + " is flagged as a scam.")
                    .put("analyticType", "blacklisted");
        } else if (chain.nonce(to) == 0 && chain.eth(to).signum() == 0 && !chain.tokens.containsKey(to)) {
            out.put("result", "warning").put("title", "New address").put("subtitle", to + " has no activity on this network.")
                    .put("analyticType", "new_address");
        } else {
            out.put("result", "benign").put("title", "").put("subtitle", "").put("analyticType", "");
        }
        return out;
    }

    /** A blacklisted token is malicious, one the chain does not know a warning. */
    private ObjectNode token(State.Chain chain, String address) {
        if (state.blacklist.contains(address)) return verdict("malicious", List.of(reason("Scam token", address + " is flagged.")));
        if (!address.equals(State.NATIVE) && !chain.tokens.containsKey(address)) {
            return verdict("warning", List.of(reason("Unknown token", address + " is not a listed token.")));
        }
        return verdict("benign", List.of());
    }

    /**
     * Runs the transaction's checks against the state: its target and, for an approve or a
     * transfer, the spender or receiver; the site asking for it; whether the sender can pay its value.
     */
    private ObjectNode tx(State.Chain chain, JsonNode request, String url) {
        List<ObjectNode> malicious = new ArrayList<>(), warnings = new ArrayList<>();
        JsonNode tx = request.path("params").path(0);
        String to = addr(tx.path("to").asText(""));
        String data = tx.path("data").asText("0x");
        if (state.blacklist.contains(to) || reportedTargets.contains(to)) {
            malicious.add(reason("Scam contract", to + " is flagged as a scam."));
        }
        if (data.length() >= 138 && (data.startsWith("0x095ea7b3") || data.startsWith("0xa9059cbb"))) {
            String party = addr(JsonRpc.arg(data, 0));
            if (state.blacklist.contains(party) || reportedTargets.contains(party)) {
                malicious.add(reason(data.startsWith("0x095ea7b3") ? "Scam spender" : "Scam receiver", party + " is flagged as a scam."));
            }
            if (data.startsWith("0x095ea7b3") && JsonRpc.uintArg(data, 1).bitLength() > 128) {
                warnings.add(reason("Unlimited approval", party + " may spend all of this token."));
            }
        }
        if (!url.isEmpty() && reportedHosts.contains(host(url))) {
            malicious.add(reason("Reported site", host(url) + " was reported as a scam."));
        }
        String value = tx.path("value").asText("0x0");
        BigInteger wei = value.matches("0x[0-9a-fA-F]+") ? Numeric.toBigInt(value) : BigInteger.ZERO;
        if (wei.compareTo(chain.eth(addr(tx.path("from").asText("")))) > 0) {
            warnings.add(reason("Transaction will fail", "The sender cannot pay the value sent."));
        }
        ObjectNode out = !malicious.isEmpty() ? verdict("malicious", concat(malicious, warnings))
                : verdict(warnings.isEmpty() ? "benign" : "warning", warnings);
        return out.putNull("simulation");
    }

    private static List<ObjectNode> concat(List<ObjectNode> a, List<ObjectNode> b) {
        List<ObjectNode> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }

    private static ObjectNode verdict(String result, List<ObjectNode> reasons) {
        ObjectNode out = JSON.objectNode().put("result", result);
        out.putArray("reasons").addAll(reasons);
        return out;
    }

    private static ObjectNode reason(String title, String subtitle) {
        return JSON.objectNode().put("title", title).put("subtitle", subtitle);
    }

    /** The host of a URL or the bare domain, lower case. */
    static String host(String domainOrUrl) {
        String s = domainOrUrl.trim().toLowerCase(Locale.ROOT);
        try {
            String host = URI.create(s.contains("://") ? s : "https://" + s).getHost();
            return host == null ? s : host;
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
