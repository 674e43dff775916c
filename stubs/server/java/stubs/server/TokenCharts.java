/*
 * Stand-in for the token details service (not the real one), written from the app's
 * tokendetails3.TokenDetailsApi: a token's details and its USD price chart over a period, both
 * computed from the server's state. The state keeps one price per token, so a period's chart is
 * that price at evenly spaced times up to now; an unknown token has no chart (empty points).
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

import static stubs.server.State.JSON;
import static stubs.server.State.addr;

final class TokenCharts {

    private TokenCharts() {}

    static void register(Router router, State state) {
        router.get("tokens.api.example", "details/{chainId}", r -> details(state, state.chain(r.chainId()).nativeToken, r.chainId()));
        router.get("tokens.api.example", "details/{chainId}/{address}", r -> {
            State.Token token = token(state, r.chainId(), r.param("address"));
            if (token == null) throw new Router.HttpError(404, "unknown token " + r.param("address"));
            return details(state, token, r.chainId());
        });
        router.get("tokens.api.example", "charts/interval/{chainId}", r ->
                chart(state.chain(r.chainId()).nativeToken, r.query.getOrDefault("interval", "one_day")));
        router.get("tokens.api.example", "charts/interval/{chainId}/{address}", r ->
                chart(token(state, r.chainId(), r.param("address")), r.query.getOrDefault("interval", "one_day")));
    }

    private static State.Token token(State state, long chainId, String address) {
        State.Chain chain = state.chain(chainId);
        return address.equalsIgnoreCase(State.NATIVE) ? chain.nativeToken : chain.tokens.get(addr(address));
    }

    /**
     * What is known of the token: its name, symbol and a description made of them; for an ERC-20
     * token also its supply (all its minted units) and the market cap at its price. A contract in
     * no token list (only on the chain) has no description: the service has nothing to tell of it.
     */
    private static ObjectNode details(State state, State.Token token, long chainId) {
        ObjectNode out = JSON.objectNode();
        ObjectNode asset = out.putObject("assets");
        asset.put("id", token.address).put("symbol", token.symbol).put("name", token.name)
                .put("type", token.address.equals(State.NATIVE) ? "coin" : "ERC20").putNull("website").putNull("sourceCode")
                .put("description", token.listed ? token.name + " (" + token.symbol + ") on chain " + chainId + "." : null)
                .putNull("shortDescription").putNull("research").putNull("explorer").putNull("socialLinks");
        ObjectNode details = out.putObject("details").putNull("provider").putNull("providerURL").putNull("vol24");
        details.putNull("circulatingSupply");
        if (token.address.equals(State.NATIVE)) {
            details.putNull("marketCap").putNull("totalSupply");
        } else {
            BigDecimal supply;
            synchronized (state) {
                supply = new BigDecimal(token.balances.values().stream().reduce(BigInteger.ZERO, BigInteger::add), token.decimals);
            }
            details.put("marketCap", supply.multiply(token.usdPrice).doubleValue()).put("totalSupply", supply.doubleValue());
        }
        return out;
    }

    /** The period's points (seconds, USD price), oldest first; none for an unknown token. */
    private static ObjectNode chart(State.Token token, String interval) {
        long span = switch (interval.toLowerCase(Locale.ROOT)) {
            case "one_day" -> 86_400L;
            case "one_week" -> 7 * 86_400L;
            case "one_month" -> 30 * 86_400L;
            case "three_months" -> 90 * 86_400L;
            case "one_year" -> 365 * 86_400L;
            case "three_years" -> 3 * 365 * 86_400L;
            case "all" -> 5 * 365 * 86_400L;
            default -> throw new Router.HttpError(400, "unknown interval " + interval);
        };
        ObjectNode out = JSON.objectNode();
        ArrayNode points = out.putArray("d");
        out.put("p", interval);
        if (token == null) return out;
        int count = 24;
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < count; i++) {
            points.addObject().put("t", now - span + span * (i + 1) / count).put("v", token.usdPrice.doubleValue());
        }
        return out;
    }
}
