/*
 * Stand-in for the app's portfolio server (not the real service), written from the app's
 * PortfolioApi and its models (PortfolioOverviewResponse, PortfolioWalletChartResponse,
 * TokenOverviewPerformanceResponse, PnlTokenResponse): an address's value in USD from its State balances, its value
 * over the period rebuilt by undoing its history events (History) back to the period's start, and
 * one token's profit over each period the same way. Prices in State do not move,
 * so the profit of a period is what the address paid in gas.
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.State.JSON;
import static stubs.server.State.addr;

final class Portfolio {

    private Portfolio() {}

    /** One holding: amount in units and value in USD. */
    private record Holding(State.Chain chain, State.Token token, BigDecimal amount, BigDecimal usd) {}

    private static final Map<String, Long> RANGES = Map.of("1day", 86_400L, "1week", 7 * 86_400L, "1month", 30 * 86_400L,
            "1year", 365 * 86_400L, "3years", 3 * 365 * 86_400L);
    /** Points of the value chart. */
    private static final int DOTS = 24;

    static void register(Router router, State state) {
        // PortfolioApi.getSupportedChains (PortfolioSettingsRepositoryImpl): every chain of the state.
        router.get("wallet.api.example", "mobile_wallet/supported_chains", r -> state.chains.keySet());
        // PortfolioApi.getWalletOverview (PortfolioOverviewRepositoryImpl.fetchOverview): value, flows, gas and profit of the period.
        router.get("wallet.api.example", "mobile_wallet/wallet/overview", r -> {
            String address = addr(r.query.getOrDefault("address", ""));
            Long chainId = r.query.containsKey("chain_id") ? Long.valueOf(r.query.get("chain_id")) : null;
            long end = System.currentTimeMillis() / 1000, start = end - range(r.query.get("timerange"));
            List<Holding> holdings = holdings(state, address, chainId);
            BigDecimal value = holdings.stream().map(Holding::usd).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal[] flows = flows(state, address, chainId, start * 1000, Long.MAX_VALUE);
            BigDecimal startValue = value.subtract(flows[0]).add(flows[1]).add(flows[2]);
            BigDecimal profit = flows[2].negate();
            BigDecimal invested = startValue.add(flows[0]);
            ObjectNode out = JSON.objectNode().put("max_timestamp", end).put("min_timestamp", start);
            if (chainId == null) out.putNull("chain_id"); else out.put("chain_id", chainId);
            out.put("value_fiat_end", value.doubleValue())
                    .put("roi_fiat_period", invested.signum() > 0 ? profit.divide(invested, java.math.MathContext.DECIMAL64).doubleValue() : 0.0)
                    .put("abs_profit_fiat_period", profit.doubleValue()).put("value_inflow_fiat_period", flows[0].doubleValue())
                    .put("value_outflow_fiat_period", flows[1].doubleValue()).put("gas_fee_fiat_period", flows[2].doubleValue());
            // Token profits: the native coin of a chain lost the gas paid on it; the others kept their value.
            Holding gainer = null, loser = null;
            for (Holding h : holdings) {
                if (gainer == null || h.usd.compareTo(gainer.usd) > 0) gainer = h;
                if (loser == null || h.token == h.chain.nativeToken) loser = h;
            }
            State.Chain fallback = state.chain(chainId == null ? 1L : chainId);
            Holding none = new Holding(fallback, fallback.nativeToken, BigDecimal.ZERO, BigDecimal.ZERO);
            out.set("top_gainer", token(gainer == null ? none : gainer, BigDecimal.ZERO));
            Holding l = loser == null ? none : loser;
            out.set("top_loser", token(l, flows(state, address, l.chain.id, start * 1000, Long.MAX_VALUE)[2].negate()));
            return out;
        });
        // PortfolioApi.getWalletProfit (PortfolioRepositoryImpl.refreshPortfolioPnl, the wallet cards' change): the profit
        // and ROI of the period over all chains (chain_id null) and on each chain the address holds something on, as the
        // overview counts them.
        router.get("wallet.api.example", "mobile_wallet/wallet/profit", r -> {
            String address = addr(r.query.getOrDefault("address", ""));
            long start = System.currentTimeMillis() / 1000 - range(r.query.get("timerange"));
            List<Long> chains = new ArrayList<>();
            chains.add(null);
            holdings(state, address, null).stream().map(h -> h.chain.id).distinct().forEach(chains::add);
            ArrayNode out = JSON.arrayNode();
            for (Long chainId : chains) {
                BigDecimal value = holdings(state, address, chainId).stream().map(Holding::usd).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal[] flows = flows(state, address, chainId, start * 1000, Long.MAX_VALUE);
                BigDecimal profit = flows[2].negate();
                BigDecimal invested = value.add(flows[1]).add(flows[2]);
                ObjectNode row = out.addObject();
                if (chainId == null) row.putNull("chain_id"); else row.put("chain_id", chainId);
                row.put("abs_profit_fiat_period", profit.doubleValue())
                        .put("roi_fiat_period", invested.signum() > 0 ? profit.divide(invested, java.math.MathContext.DECIMAL64).doubleValue() : 0.0);
            }
            return out;
        });
        // PortfolioApi.getWalletValueChart (PortfolioOverviewRepositoryImpl.fetchValueDots): the value at DOTS points of the period.
        router.get("wallet.api.example", "mobile_wallet/wallet/value", r -> {
            String address = addr(r.query.getOrDefault("address", ""));
            Long chainId = r.query.containsKey("chain_id") ? Long.valueOf(r.query.get("chain_id")) : null;
            long end = System.currentTimeMillis() / 1000, start = end - range(r.query.get("timerange"));
            BigDecimal value = holdings(state, address, chainId).stream().map(Holding::usd).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal[] all = flows(state, address, chainId, start * 1000, Long.MAX_VALUE);
            BigDecimal startValue = value.subtract(all[0]).add(all[1]).add(all[2]);
            double nativePrice = state.chain(chainId == null ? 1L : chainId).nativeToken.usdPrice.doubleValue();
            ObjectNode out = JSON.objectNode();
            if (chainId == null) out.putNull("chain_id"); else out.put("chain_id", chainId);
            ArrayNode dots = out.putArray("value");
            for (int i = 0; i <= DOTS; i++) {
                long t = start + (end - start) * i / DOTS;
                BigDecimal[] later = flows(state, address, chainId, t * 1000 + 1, Long.MAX_VALUE);
                BigDecimal at = value.subtract(later[0]).add(later[1]).add(later[2]);
                BigDecimal[] before = flows(state, address, chainId, start * 1000, t * 1000 + 1);
                dots.addObject().put("timestamp", t).put("value_fiat", at.doubleValue())
                        .put("profit_abs_fiat", at.subtract(startValue).subtract(before[0]).add(before[1]).doubleValue())
                        .put("native_token_fiat_price", nativePrice);
            }
            return out;
        });
        // PortfolioApi.getTokenProfit (TokenPerformanceRepositoryImpl): one token's profit and ROI over each period: its
        // value now less its value at the period's start and what flowed in, plus what flowed out (the gas paid counts for
        // the native coin).
        router.get("wallet.api.example", "mobile_wallet/token/profit", r -> {
            String address = addr(r.query.getOrDefault("address", ""));
            long chainId = Long.parseLong(r.query.getOrDefault("chain_id", "1"));
            State.Chain c = state.chain(chainId);
            String tokenAddress = addr(r.query.getOrDefault("contract_address", ""));
            State.Token t = tokenAddress.equals(State.NATIVE) ? c.nativeToken : c.tokens.get(tokenAddress);
            if (t == null) throw new Router.HttpError(404, "unknown token " + tokenAddress);
            ObjectNode out = JSON.objectNode().put("contract_address", t.address).put("chain_id", c.id);
            long now = System.currentTimeMillis();
            String[][] periods = {{"24_hours", "1day"}, {"1_week", "1week"}, {"1_month", "1month"}, {"1_year", "1year"}, {"3_years", "3years"}};
            for (String[] p : periods) {
                double[] profit = tokenProfit(state, address, c, t, now - range(p[1]) * 1000);
                out.put("abs_profit_fiat_" + p[0], profit[0]);
                out.put("roi_fiat_" + p[0], profit[1]);
            }
            return out;
        });
        // PortfolioApi.getWalletTokens (PortfolioRepositoryImpl.refreshTokenPnl, the token lists' profit labels): the
        // profit and ROI of the period of each token the address holds or moved in the period, on every chain, counted
        // as the token profit route counts them.
        router.get("wallet.api.example", "mobile_wallet/wallet/tokens", r -> {
            String address = addr(r.query.getOrDefault("address", ""));
            long from = System.currentTimeMillis() - range(r.query.get("timerange")) * 1000;
            ArrayNode out = JSON.arrayNode();
            for (State.Chain c : state.chains.values()) {
                Set<State.Token> tokens = new LinkedHashSet<>();
                holdings(state, address, c.id).forEach(h -> tokens.add(h.token));
                for (History.Event e : History.events(state, address, Map.of("chain_id", Long.toString(c.id)))) {
                    if (e.seen().timeMs() < from) continue;
                    tokens.add(e.token());
                    if (e.tx().path("from").asText().equals(address)) tokens.add(c.nativeToken);
                }
                for (State.Token t : tokens) {
                    double[] profit = tokenProfit(state, address, c, t, from);
                    out.addObject().put("chain_id", c.id).put("contract_address", t.address)
                            .put("abs_profit_fiat_period", profit[0]).put("roi_fiat_period", profit[1]);
                }
            }
            return out;
        });
    }

    /**
     * One token's profit in USD since fromMs and its ROI: its value now less its value then and what flowed in, plus
     * what flowed out (the gas paid counts for the native coin).
     */
    private static double[] tokenProfit(State state, String address, State.Chain c, State.Token t, long fromMs) {
        BigInteger units = t == c.nativeToken ? c.eth(address) : t.balance(address);
        BigDecimal value = History.units(units, t.decimals).multiply(t.usdPrice);
        BigDecimal[] f = tokenFlows(state, address, c, t, fromMs);
        BigDecimal startValue = value.subtract(f[0]).add(f[1]).add(f[2]);
        BigDecimal profit = value.subtract(startValue).subtract(f[0]).add(f[1]);
        BigDecimal invested = startValue.add(f[0]);
        return new double[]{profit.doubleValue(),
                invested.signum() > 0 ? profit.divide(invested, java.math.MathContext.DECIMAL64).doubleValue() : 0.0};
    }

    /** USD of one token that came in, went out, and (for the native coin) paid gas, since fromMs. */
    private static BigDecimal[] tokenFlows(State state, String address, State.Chain c, State.Token t, long fromMs) {
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, gas = BigDecimal.ZERO;
        for (History.Event e : History.events(state, address, Map.of("chain_id", Long.toString(c.id)))) {
            if (e.seen().timeMs() < fromMs) continue;
            BigDecimal usd = History.units(e.amount(), e.token().decimals).multiply(e.token().usdPrice);
            if (e.token() == t && e.success() && e.kind().equals("receive")) in = in.add(usd);
            if (e.token() == t && e.success() && e.kind().equals("send")) out = out.add(usd);
            if (t == c.nativeToken && e.tx().path("from").asText().equals(address)) {
                BigInteger fee = History.quantity(e.receipt().path("gasUsed").asText())
                        .multiply(History.quantity(e.receipt().path("effectiveGasPrice").asText()));
                gas = gas.add(History.units(fee, 18).multiply(t.usdPrice));
            }
        }
        return new BigDecimal[]{in, out, gas};
    }

    private static long range(String label) {
        Long seconds = RANGES.get(label);
        if (seconds == null) throw new Router.HttpError(400, "unsupported timerange " + label);
        return seconds;
    }

    private static ObjectNode token(Holding h, BigDecimal profit) {
        BigDecimal before = h.usd.subtract(profit);
        return JSON.objectNode().put("chain_id", h.chain.id).put("contract_address", h.token.address)
                .put("amount", h.amount.doubleValue()).put("value_fiat_end", h.usd.doubleValue())
                .put("roi_fiat_period", before.signum() > 0 ? profit.divide(before, java.math.MathContext.DECIMAL64).doubleValue() : 0.0)
                .put("abs_profit_fiat_period", profit.doubleValue());
    }

    private static List<Holding> holdings(State state, String address, Long chainId) {
        List<Holding> out = new ArrayList<>();
        for (State.Chain c : state.chains.values()) {
            if (chainId != null && c.id != chainId) continue;
            BigInteger eth = c.eth(address);
            if (eth.signum() > 0) out.add(holding(c, c.nativeToken, eth));
            for (State.Token t : c.tokens.values()) {
                if (t.balance(address).signum() > 0) out.add(holding(c, t, t.balance(address)));
            }
        }
        return out;
    }

    private static Holding holding(State.Chain c, State.Token t, BigInteger amount) {
        BigDecimal units = History.units(amount, t.decimals);
        return new Holding(c, t, units, units.multiply(t.usdPrice));
    }

    /** USD in, out and gas paid by the address's events seen in [fromMs, toMs). */
    private static BigDecimal[] flows(State state, String address, Long chainId, long fromMs, long toMs) {
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, gas = BigDecimal.ZERO;
        Map<String, String> query = new HashMap<>();
        if (chainId != null) query.put("chain_id", Long.toString(chainId));
        for (History.Event e : History.events(state, address, query)) {
            long t = e.seen().timeMs();
            if (t < fromMs || t >= toMs) continue;
            BigDecimal usd = History.units(e.amount(), e.token().decimals).multiply(e.token().usdPrice);
            if (e.success() && e.kind().equals("receive")) in = in.add(usd);
            if (e.success() && e.kind().equals("send")) out = out.add(usd);
            if (e.tx().path("from").asText().equals(address)) {
                BigInteger fee = History.quantity(e.receipt().path("gasUsed").asText())
                        .multiply(History.quantity(e.receipt().path("effectiveGasPrice").asText()));
                gas = gas.add(History.units(fee, 18).multiply(e.chain().nativeToken.usdPrice));
            }
        }
        return new BigDecimal[]{in, out, gas};
    }
}
