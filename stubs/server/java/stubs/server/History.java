/*
 * Stand-in for the app's history server (not the real service), written from the app's HistoryApi
 * and its models (HistoryListResponse, HistoryDetailsResponse, HistoryMappers): the history of an
 * address built from the transactions the node accepted (State.seen), newest first: ETH and
 * ERC-20 transfers sent or received, approvals and other calls the address sent. Amounts are
 * formatted with the separators the app asks for. A transaction waiting on a held chain
 * (State.holdMining) is "pending", its fee the most it may cost; one with a blacklisted address
 * (State.blacklist) as its counterparty is rated "scam". Host: "*" (the tree sets no base
 * URL for it).
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.State.JSON;
import static stubs.server.State.addr;

final class History {

    private History() {}

    /**
     * One accepted transaction as one address sees it; kind is send, receive, approve or call; or
     * the address's limit order (kind order: no transaction) or a fill of it (kind fill).
     */
    record Event(State.Chain chain, State.Seen seen, JsonNode tx, JsonNode receipt, String kind,
                         State.Token token, String counterparty, BigInteger amount, State.Order order) {
        Event(State.Chain chain, State.Seen seen, JsonNode tx, JsonNode receipt, String kind, State.Token token,
              String counterparty, BigInteger amount) {
            this(chain, seen, tx, receipt, kind, token, counterparty, amount, null);
        }

        /** A Fusion order's id names it (the app tells a Fusion event by "fu" in its id). */
        String id() {
            return chain.id + (named().equals("fusion") ? ":fusion:" : ":") + seen.hash();
        }

        /** The kind the title names: a Fusion order is a Fusion swap. */
        String named() {
            return kind.equals("order") && order.fusion ? "fusion" : kind;
        }

        boolean success() {
            return receipt.path("status").asText().equals("0x1");
        }

        String status() {
            if (kind.equals("order")) return order.status();
            return receipt.isEmpty() ? "pending" : success() ? "success" : "failed";
        }
    }

    private static final BigInteger UNLIMITED = BigInteger.TWO.pow(255);
    private static final String KEY_FIELDS = "title subTitle titleType type amount token firstToken secondToken color hash icon leftIcon rightIcon iconAction text url iconUrl";
    private static final String VALUE_FIELDS = "status text title data subtitle firstTitle firstTitleColor titleColor firstSubtitle secondTitle secondTitleColor secondSubtitlePostfix secondSubtitlePostfixColor secondSubtitle icon";

    static void register(Router router, State state) {
        // HistoryApi.getSupportedChains (HistoryRepositoryImpl.isChainSupported): every chain of the state.
        router.get("*", "history/chains", r -> Map.of("chains", state.chains.keySet()));
        // HistoryApi.getExamples: the newest transactions of the state as their senders see them.
        router.get("*", "history/examples", r -> {
            ArrayNode out = JSON.arrayNode();
            for (int i = state.seen.size() - 1; i >= 0 && out.size() < 3; i--) {
                State.Seen s = state.seen.get(i);
                if (!state.chain(s.chainId()).txs.containsKey(s.hash())) continue;
                Event e = event(state, s, state.chain(s.chainId()).txs.get(s.hash()).path("from").asText());
                if (e != null) out.add(viewItem(state, e, ".", ","));
            }
            return out;
        });
        // HistoryApi.getExampleDetails: the details of an example, for its sender.
        router.get("*", "history/examples/details/{eventId}", r -> {
            State.Seen s = seen(state, r.param("eventId"));
            return details(event(state, s, state.chain(s.chainId()).txs.get(s.hash()).path("from").asText()), r.query);
        });
        // HistoryApi.getTokens (HistoryRepositoryImpl.fetchTokens): the tokens the address's history moved.
        router.get("*", "history/{address}/tokens", r -> {
            Map<String, ObjectNode> tokens = new LinkedHashMap<>();
            for (Event e : events(state, addr(r.param("address")), r.query)) {
                String tag = e.token == e.chain.nativeToken ? "native" : "tokens";
                tokens.putIfAbsent(e.chain.id + ":" + e.token.address, RestApi.token(e.chain, e.token, tag, state));
            }
            return Map.of("tokens", tokens.values());
        });
        // HistoryApi.getHistoryDetails (GetHistoryDetailsUseCaseImpl's details screen): one event of the address.
        router.get("*", "history/{address}/details/{eventId}", r -> {
            State.Seen s = seen(state, r.param("eventId"));
            Event e = event(state, s, addr(r.param("address")));
            if (e == null) throw new Router.HttpError(404, "no event " + r.param("eventId") + " for " + r.param("address"));
            return e.kind.equals("order") ? orderDetails(state, e, r.query) : details(e, r.query);
        });
        // HistoryApi.getHistory (HistoryRepositoryImpl.fetchHistory): a page of the address's events older than
        // from_time_ms, of chain_id and token_address when given; cache_counter counts every accepted transaction.
        router.get("*", "history/{address}", r -> {
            String dec = r.query.getOrDefault("dec_sep", "."), th = r.query.getOrDefault("th_sep", ",");
            ArrayNode items = JSON.arrayNode();
            for (Event e : events(state, addr(r.param("address")), r.query)) items.add(viewItem(state, e, dec, th));
            return JSON.objectNode().put("cache_counter", state.seen.size()).set("items", items);
        });
    }

    static List<Event> events(State state, String address, Map<String, String> query) {
        long from = query.containsKey("from_time_ms") ? Long.parseLong(query.get("from_time_ms")) : Long.MAX_VALUE;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Integer.MAX_VALUE;
        String chainId = query.get("chain_id"), token = query.get("token_address");
        List<Event> out = new ArrayList<>();
        for (int i = state.seen.size() - 1; i >= 0 && out.size() < limit; i--) {
            State.Seen s = state.seen.get(i);
            if (s.timeMs() >= from || (chainId != null && !chainId.equals(Long.toString(s.chainId())))) continue;
            Event e = event(state, s, address);
            if (e != null && (token == null || addr(token).equals(e.token.address))) out.add(e);
        }
        return out;
    }

    private static State.Seen seen(State state, String eventId) {
        for (State.Seen s : state.seen) {
            // The app asks for a stored pending item by its hash (GetHistoryDetailsUseCaseImpl).
            if ((s.chainId() + ":" + s.hash()).equals(eventId) || s.hash().equals(eventId)
                    || (s.chainId() + ":fusion:" + s.hash()).equals(eventId)) return s;
        }
        throw new Router.HttpError(404, "no event " + eventId);
    }

    /** The transaction as the address sees it, or null when it does not concern the address. */
    private static Event event(State state, State.Seen s, String address) {
        State.Chain c = state.chain(s.chainId());
        State.Order placed = c.orders.get(s.hash());
        if (placed != null) {
            return placed.maker.equals(address) ? new Event(c, s, JSON.objectNode(), JSON.objectNode(), "order",
                    c.tokens.get(placed.makerAsset), addr(c.router), placed.making, placed) : null;
        }
        JsonNode tx = c.txs.get(s.hash()), receipt = c.receipts.getOrDefault(s.hash(), JSON.objectNode());
        String from = tx.path("from").asText(), to = tx.path("to").asText(), data = tx.path("input").asText("0x");
        boolean sent = from.equals(address);
        // A mined fill of the address's order, sent by a resolver: what the order gave.
        State.Order filled = Orders.isOrderCall(c, to, data) ? Orders.order(c, data) : null;
        if (!sent && filled != null && filled.maker.equals(address) && filled.fills.contains(s.hash())) {
            return new Event(c, s, tx, receipt, "fill", c.tokens.get(filled.makerAsset), from, JsonRpc.uintArg(data, 1), filled);
        }
        State.Token token = c.tokens.get(to);
        if (token == null) {
            BigInteger value = quantity(tx.path("value").asText());
            if (sent) return new Event(c, s, tx, receipt, data.length() > 2 ? "call" : "send", c.nativeToken, to, value);
            if (to.equals(address) && receipt.path("status").asText().equals("0x1")) {
                return new Event(c, s, tx, receipt, "receive", c.nativeToken, from, value);
            }
            return null;
        }
        String selector = data.length() >= 10 ? data.substring(2, 10) : "";
        String src = from, dst = null;
        BigInteger amount = BigInteger.ZERO;
        switch (selector) {
            case "a9059cbb" -> {
                dst = JsonRpc.arg(data, 0);
                amount = JsonRpc.uintArg(data, 1);
            }
            case "23b872dd" -> {
                src = JsonRpc.arg(data, 0);
                dst = JsonRpc.arg(data, 1);
                amount = JsonRpc.uintArg(data, 2);
            }
            case "095ea7b3" -> {
                return sent ? new Event(c, s, tx, receipt, "approve", token, JsonRpc.arg(data, 0), JsonRpc.uintArg(data, 1)) : null;
            }
            default -> {
                return sent ? new Event(c, s, tx, receipt, "call", token, to, BigInteger.ZERO) : null;
            }
        }
        if (src.equals(address) || (sent && !address.equals(dst))) return new Event(c, s, tx, receipt, "send", token, dst, amount);
        if (address.equals(dst) && receipt.path("status").asText().equals("0x1")) {
            return new Event(c, s, tx, receipt, "receive", token, src, amount);
        }
        return null;
    }

    static BigInteger quantity(String hex) {
        return hex.startsWith("0x") ? new BigInteger(hex.substring(2).isEmpty() ? "0" : hex.substring(2), 16) : new BigInteger(hex);
    }

    /** One HistoryListResponse.ViewItem: the list row the app stores and shows; an event with a blacklisted counterparty is rated scam. */
    private static ObjectNode viewItem(State state, Event e, String dec, String th) {
        boolean scam = e.counterparty != null && state.blacklist.contains(addr(e.counterparty));
        ObjectNode item = JSON.objectNode().put("id", e.id()).put("hash", e.seen.hash()).put("chainId", e.chain.id)
                .put("timeMs", e.seen.timeMs()).put("rating", scam ? "scam" : "reliable").put("status", e.status())
                .put("type", "transaction");
        ObjectNode content = item.putObject("content");
        content.set("title", label(title(e.named()), "black", "truncating-tail", false));
        content.set("subTitle", label(direction(e.kind) + " " + e.counterparty, "grey", "truncating-middle", false));
        content.set("rightTitle", label(amountText(e, dec, th), e.kind.equals("receive") ? "green" : "black", "truncating-tail", true));
        if (e.kind.equals("send") || e.kind.equals("receive")) {
            BigDecimal usd = units(e.amount, e.token.decimals).multiply(e.token.usdPrice);
            content.set("rightSubTitle", label("$" + format(usd, 2, dec, th), "small-gray", "truncating-tail", true));
        }
        content.putObject("related").put("title", direction(e.kind)).put("address", e.counterparty);
        content.putArray("icons").addObject().put("type", "token").putNull("url").put("placeholder", e.token.symbol)
                .put("address", e.token.address).put("symbol", e.token.symbol).put("id", e.status().equals("cancelled") ? "cancelled" : null);
        // The app's type filters (HistoryFilterAction.TxTypeFilter) read the type tag among the keywords.
        item.putArray("keywords").add(typeTag(e));
        item.putNull("timeLeftSec");
        ObjectNode meta = item.putObject("txMeta");
        // A placed order is no transaction: it takes no nonce of the maker's.
        if (e.kind.equals("order")) meta.putNull("nonce");
        else meta.put("nonce", quantity(e.tx.path("nonce").asText("0x0")).longValue());
        meta.put("type", e.kind);
        return item;
    }

    /**
     * The HistoryDetailsResponse of a limit order (txType LimitOrderFill, a Fusion order's FusionSwap): what it pays and asks, how much is
     * filled, the order-fill row (its key's hash the order hash) and, as the nested screen "fusion-swap-fills",
     * one row per fill whose show-event-details value names the fill's event.
     */
    private static ObjectNode orderDetails(State state, Event e, Map<String, String> query) {
        String dec = query.getOrDefault("dec_sep", "."), th = query.getOrDefault("th_sep", ",");
        State.Order o = e.order;
        State.Token taker = o.takerAsset.equals(State.NATIVE) ? e.chain.nativeToken : e.chain.tokens.get(o.takerAsset);
        ObjectNode out = JSON.objectNode().put("chainId", e.chain.id).put("txType", o.fusion ? "FusionSwap" : "LimitOrderFill");
        ObjectNode header = out.putObject("header");
        header.putObject("key").put("type", "history-header").set("value", fields(KEY_FIELDS, "title", title(e.named()),
                "subTitle", Long.toString(e.seen.timeMs() / 1000), "hash", o.hash));
        header.putObject("value").put("type", "status").set("value", fields(VALUE_FIELDS, "status", e.status(),
                "title", e.status().substring(0, 1).toUpperCase() + e.status().substring(1)));
        out.put("expandable", false);
        ArrayNode items = out.putArray("data").addObject().putArray("items");
        items.add(row("Pay", format(units(o.making, e.token.decimals), 6, dec, th) + " " + e.token.symbol));
        items.add(row("Receive", format(units(o.taking, taker.decimals), 6, dec, th) + " " + taker.symbol));
        items.add(row("Filled", format(units(o.filled, e.token.decimals), 6, dec, th) + " " + e.token.symbol));
        ObjectNode fillsRow = row("text", "Fills", "text", o.fills.size() + (o.fills.size() == 1 ? " fill" : " fills"));
        ((ObjectNode) fillsRow.get("key")).put("type", "order-fill");
        ((ObjectNode) fillsRow.get("key").get("value")).put("hash", o.hash);
        items.add(fillsRow);
        ObjectNode screen = out.putArray("nestedScreens").addObject().put("id", "fusion-swap-fills");
        screen.putObject("header").putObject("key").put("type", "title").set("value", fields(KEY_FIELDS, "title", "Fills"));
        ArrayNode fills = screen.putArray("data").addObject().putArray("items");
        for (int i = 0; i < o.fills.size(); i++) {
            JsonNode data = e.chain.txs.get(o.fills.get(i)).path("input");
            ObjectNode fill = row("text", "Fill " + (i + 1), "show-event-details",
                    "-" + format(units(JsonRpc.uintArg(data.asText(), 1), e.token.decimals), 6, dec, th) + " " + e.token.symbol);
            ((ObjectNode) fill.get("value").get("value")).put("data", e.chain.id + ":" + o.fills.get(i));
            fills.add(fill);
        }
        out.putNull("buttons").putNull("sendTxMeta");
        return out.put("eventType", e.kind);
    }

    /** One HistoryDetailsResponse: header (title, time in seconds, status), then from, to, amount, fee and hash rows. */
    private static ObjectNode details(Event e, Map<String, String> query) {
        if (e == null) throw new Router.HttpError(404, "no event");
        String dec = query.getOrDefault("dec_sep", "."), th = query.getOrDefault("th_sep", ",");
        BigInteger fee = e.receipt.isEmpty() ? quantity(e.tx.path("gas").asText()).multiply(quantity(e.tx.path("gasPrice").asText()))
                : quantity(e.receipt.path("gasUsed").asText()).multiply(quantity(e.receipt.path("effectiveGasPrice").asText()));
        ObjectNode out = JSON.objectNode().put("chainId", e.chain.id).put("txType", e.kind);
        ObjectNode header = out.putObject("header");
        header.putObject("key").put("type", "history-header").set("value", fields(KEY_FIELDS, "title", title(e.kind),
                "subTitle", Long.toString(e.seen.timeMs() / 1000), "hash", e.seen.hash()));
        header.putObject("value").put("type", "status").set("value", fields(VALUE_FIELDS, "status", e.status(),
                "title", e.status().substring(0, 1).toUpperCase() + e.status().substring(1)));
        out.put("expandable", false);
        ArrayNode items = out.putArray("data").addObject().putArray("items");
        items.add(row("From", e.kind.equals("fill") ? e.order.maker : e.tx.path("from").asText()));
        items.add(row("To", e.kind.equals("receive") ? e.tx.path("to").asText() : e.counterparty));
        items.add(row("Amount", amountText(e, dec, th)));
        items.add(row("Network fee", format(units(fee, 18), 8, dec, th) + " " + e.chain.nativeToken.symbol));
        items.add(row("title", "Transaction hash", "txHash", e.seen.hash()));
        out.putNull("buttons").putNull("nestedScreens");
        if (e.kind.equals("send")) {
            out.putObject("sendTxMeta").put("receiverAddress", e.counterparty).put("tokenAddress", e.token.address)
                    .put("amount", e.amount.toString());
        } else {
            out.putNull("sendTxMeta");
        }
        return out.put("eventType", e.kind);
    }

    private static ObjectNode row(String key, String value) {
        return row("text", key, "text", value);
    }

    private static ObjectNode row(String keyType, String key, String valueType, String value) {
        ObjectNode row = JSON.objectNode();
        row.putObject("key").put("type", keyType).set("value", fields(KEY_FIELDS, "title", key));
        row.putObject("value").put("type", valueType).set("value", fields(VALUE_FIELDS, "text", value));
        return row;
    }

    /** An object with every named field (the models' nullable keys without defaults) null but the given pairs. */
    private static ObjectNode fields(String names, String... pairs) {
        ObjectNode out = JSON.objectNode();
        for (String name : names.split(" ")) out.putNull(name);
        for (int i = 0; i < pairs.length; i += 2) out.put(pairs[i], pairs[i + 1]);
        return out;
    }

    private static ObjectNode label(String text, String style, String mode, boolean hideable) {
        return JSON.objectNode().put("text", text).put("style", style).put("mode", mode).put("isHideable", hideable);
    }

    private static String title(String kind) {
        return switch (kind) {
            case "send" -> "Send";
            case "receive" -> "Receive";
            case "approve" -> "Approve";
            case "order" -> "Limit order";
            case "fusion" -> "Fusion swap";
            case "fill" -> "Limit order fill";
            default -> "Contract call";
        };
    }

    /** The type tag of the event: a call of the chain's swap router is a trade; approvals and other calls are "other". */
    private static String typeTag(Event e) {
        if (e.order != null || e.kind.equals("call") && addr(e.tx.path("to").asText()).equals(addr(e.chain.router))) return "trade-type";
        return switch (e.kind) {
            case "send" -> "send-type";
            case "receive" -> "receive-type";
            default -> "other-type";
        };
    }

    private static String direction(String kind) {
        return switch (kind) {
            case "receive" -> "From";
            case "approve" -> "Spender";
            default -> "To";
        };
    }

    private static String amountText(Event e, String dec, String th) {
        if (e.kind.equals("approve") && e.amount.compareTo(UNLIMITED) >= 0) return "Unlimited " + e.token.symbol;
        String sign = e.kind.equals("send") || e.kind.equals("fill") ? "-" : e.kind.equals("receive") ? "+" : "";
        return sign + format(units(e.amount, e.token.decimals), 6, dec, th) + " " + e.token.symbol;
    }

    static BigDecimal units(BigInteger amount, int decimals) {
        return new BigDecimal(amount, decimals);
    }

    /** At most maxFraction fraction digits (rounded down), grouped by thousands, with the app's separators. */
    private static String format(BigDecimal value, int maxFraction, String dec, String th) {
        String plain = value.setScale(maxFraction, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        int point = plain.indexOf('.');
        String whole = point < 0 ? plain : plain.substring(0, point), fraction = point < 0 ? "" : plain.substring(point + 1);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) grouped.append(th);
            grouped.append(whole.charAt(i));
        }
        return fraction.isEmpty() ? grouped.toString() : grouped + dec + fraction;
    }
}
