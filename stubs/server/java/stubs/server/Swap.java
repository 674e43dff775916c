/*
 * Stand-in for the swap API and its router (not the real service), written from the app's SwapApi
 * and its RawQuote/RawSwap/RawTx models: a quote is the amount at the state's USD prices; a swap
 * is a call of the chain's router, swap(src, dst, amount, minReturn), which the node (JsonRpc)
 * runs: it takes the amount (an ERC-20 through the sender's allowance to the router) and pays out
 * the other token at the prices of that moment, reverting below minReturn. Besides, what the fiat payments sell.
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import static stubs.server.State.JSON;
import static stubs.server.State.addr;

final class Swap {

    private Swap() {}

    static final String SELECTOR = Hash.sha3String("swap(address,address,uint256,uint256)").substring(2, 10);
    /** What the router's call costs on top of the intrinsic gas. */
    static final long GAS = 120_000;

    static void register(Router router, State state) {
        // SwapApi.getQuote (QuoteRepositoryImpl.fetchRawQuote): what the amount of src buys of dst, and the gas of the swap.
        router.get("api.wallet.example", "{chainId}/quote", r -> {
            State.Chain c = state.chain(r.chainId());
            BigInteger amount = amount(r);
            String data = call(r.query.get("src"), r.query.get("dst"), amount, BigInteger.ZERO);
            return JSON.objectNode().put("dstAmount", out(c, token(c, r.query.get("src")), token(c, r.query.get("dst")), amount).toString())
                    .put("gas", JsonRpc.intrinsicGas(data) + GAS);
        });
        // SwapApi.getSwap (QuoteRepositoryImpl.fetchQuoteWithSlippage): the router call for the sender, refused while
        // the balance or (for an ERC-20) the allowance to the router falls short; minReturn is the quote less the slippage.
        router.get("api.wallet.example", "{chainId}/swap", r -> {
            State.Chain c = state.chain(r.chainId());
            BigInteger amount = amount(r);
            State.Token in = token(c, r.query.get("src")), out = token(c, r.query.get("dst"));
            String from = addr(r.query.getOrDefault("from", ""));
            boolean nativeIn = in == c.nativeToken;
            if ((nativeIn ? c.eth(from) : in.balance(from)).compareTo(amount) < 0) throw new Router.HttpError(400, "Not enough " + in.symbol + " balance");
            if (!nativeIn && in.allowance(from, addr(c.router)).compareTo(amount) < 0) throw new Router.HttpError(400, "Not enough allowance");
            BigInteger dstAmount = out(c, in, out, amount);
            BigDecimal slippage = new BigDecimal(r.query.getOrDefault("slippage", "1"));
            if (slippage.signum() < 0 || slippage.compareTo(BigDecimal.valueOf(50)) > 0) throw new Router.HttpError(400, "slippage must be between 0 and 50");
            BigInteger minReturn = new BigDecimal(dstAmount).multiply(BigDecimal.valueOf(100).subtract(slippage))
                    .divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).toBigInteger();
            String data = call(in.address, out.address, amount, minReturn);
            ObjectNode tx = JSON.objectNode().put("from", from).put("to", addr(c.router)).put("data", data)
                    .put("value", nativeIn ? amount.toString() : "0").put("gas", JsonRpc.intrinsicGas(data) + GAS);
            for (String fee : new String[]{"gasPrice", "maxFeePerGas", "maxPriorityFeePerGas"}) {
                if (r.query.containsKey(fee)) tx.put(fee, r.query.get(fee));
            }
            ObjectNode outNode = JSON.objectNode().put("dstAmount", dstAmount.toString());
            outNode.set("tx", tx);
            return outNode;
        });

        // FusionApi.getQuotes (FusionQuoterRepositoryImpl.fetchRawQuote): an auction order's quote. It starts at what the
        // amount buys at the state's prices and ends at that less a resolver's gas for the router's swap at the chain's
        // fees (priced in dst); each preset is one auction length, the asked one recommended when it is one of them.
        // Fusion is suggested while the gas leaves the order something; a chain's coin is not sold by an order.
        router.get("wallet.api.example", "quoter/v1/{chainId}/quote", r -> {
            State.Chain c = state.chain(r.chainId());
            State.Token in = token(c, r.query.get("fromTokenAddress")), out = token(c, r.query.get("toTokenAddress"));
            if (in == c.nativeToken) throw new Router.HttpError(400, "an order cannot sell the chain's coin");
            BigInteger amount = amount(r), dst = out(c, in, out, amount);
            BigInteger gasWei = BigInteger.valueOf(21_000 + GAS).multiply(c.baseFee.add(c.priorityFee));
            BigInteger gasCost = out == c.nativeToken ? gasWei : out(c, c.nativeToken, out, gasWei);
            BigInteger end = dst.subtract(gasCost).max(BigInteger.ZERO);
            ObjectNode quote = JSON.objectNode().put("fromTokenAmount", amount.toString()).put("toTokenAmount", dst.toString())
                    .put("marketAmount", dst.toString()).put("suggested", end.signum() > 0).put("quoteId", UUID.randomUUID().toString());
            ObjectNode presets = quote.putObject("presets");
            String[] names = {"fast", "medium", "slow"};
            int[] seconds = {180, 360, 600};
            for (int i = 0; i < names.length; i++) {
                BigInteger bump = end.signum() == 0 ? BigInteger.ZERO : dst.subtract(end).multiply(BigInteger.TEN.pow(7)).divide(end);
                ObjectNode preset = presets.putObject(names[i]).put("auctionDuration", String.valueOf(seconds[i])).put("startAuctionIn", "0")
                        .put("bankFee", "0").put("initialRateBump", bump.toString()).put("auctionStartAmount", dst.toString())
                        .put("auctionEndAmount", end.toString()).put("tokenFee", "0").put("estP", "0")
                        .put("allowPartialFills", false).put("allowMultipleFills", false);
                preset.putObject("gasCost").put("gasBumpEstimate", bump.toString()).put("gasPriceEstimate", c.baseFee.add(c.priorityFee).toString());
                preset.putArray("points");
            }
            String asked = r.query.getOrDefault("preset", "");
            return quote.put("recommendedPreset", presets.has(asked) ? asked : "fast");
        });

        // PaymentsApi.getTokens (the buy list, PaymentsBuyFiatRepository): what can be bought with fiat, every chain's
        // coin and each token the state prices, paid in USD; a code is sold once per chain (the answer names no address).
        router.get("wallet.api.example", "payments/tokens", r -> {
            var sold = JSON.arrayNode();
            state.chains.values().forEach(c -> {
                List<State.Token> tokens = new ArrayList<>(List.of(c.nativeToken));
                c.tokens.values().stream().filter(t -> t.usdPrice.signum() > 0).forEach(tokens::add);
                tokens.stream().map(t -> t.symbol).distinct()
                        .forEach(code -> sold.addObject().put("code", code).put("chainId", c.id).put("defaultFiat", "USD"));
            });
            return JSON.objectNode().set("response", sold);
        });
        // PaymentsApi.getFiatCurrencies: the currencies the state has a rate for.
        router.get("wallet.api.example", "payments/fiat-currencies-meta", r -> {
            var metas = JSON.arrayNode();
            state.fiatRates.keySet().stream().sorted().forEach(code -> metas.addObject().put("name", FIAT_NAMES.getOrDefault(code, code))
                    .put("symbolNative", code).put("code", code).put("emoji", code.substring(0, 2)));
            return metas;
        });
        // PaymentsApi.getQuote: each provider's offer for the fiat amount, at the state's token price and fiat rate,
        // less the provider's fee; a currency the provider does not take or an amount below its minimum is its error.
        router.get("wallet.api.example", "payments/quotes", r -> {
            State.Chain c = state.chain(Long.parseLong(r.query.get("chainId")));
            String ticker = r.query.get("to"), fiat = r.query.get("from");
            State.Token token = c.nativeToken.symbol.equalsIgnoreCase(ticker) ? c.nativeToken
                    : c.tokens.values().stream().filter(t -> t.symbol.equalsIgnoreCase(ticker)).findFirst()
                    .orElseThrow(() -> new Router.HttpError(400, "unknown token " + ticker));
            BigDecimal fiatRate = state.fiatRates.get(fiat);
            if (fiatRate == null) throw new Router.HttpError(400, "unknown currency " + fiat);
            BigDecimal amount = new BigDecimal(r.query.get("amount"));
            var providers = JSON.arrayNode();
            var fiats = JSON.arrayNode();
            state.fiatRates.keySet().stream().filter(f -> FIAT_PROVIDERS.stream().anyMatch(p -> p.takes(f))).sorted().forEach(fiats::add);
            for (FiatProvider p : FIAT_PROVIDERS) {
                ObjectNode offer = providers.addObject().put("provider", p.name).put("terms", "https://" + p.name + ".pay.example/terms")
                        .put("logoUrl", "https://" + p.name + ".pay.example/logo.png");
                BigDecimal min = p.minUsd.multiply(fiatRate);
                String reason = !p.takes(fiat) ? "UnsupportedCurrencyPair" : amount.compareTo(min) < 0 ? "MinAmount" : null;
                if (reason != null) {
                    ObjectNode error = offer.putNull("quote").putObject("error").put("reason", reason)
                            .put("details", reason.equals("MinAmount") ? "Minimum is " + min.setScale(2, RoundingMode.UP) + " " + fiat : fiat + " is not taken");
                    error.putObject("params").put("min", min.doubleValue()).putNull("max").put("actual", amount.doubleValue()).put("from", fiat)
                            .put("to", ticker).put("chainId", c.id).putNull("country");
                    continue;
                }
                BigDecimal fee = amount.multiply(p.feePercent).movePointLeft(2).setScale(2, RoundingMode.UP);
                BigDecimal rate = token.usdPrice.multiply(fiatRate);
                BigDecimal cryptoAmount = amount.subtract(fee).divide(rate, 8, RoundingMode.DOWN);
                offer.putNull("error").putObject("quote").put("cryptoCode", token.symbol).put("cryptoAmount", cryptoAmount.doubleValue())
                        .put("fiatCurrency", fiat).put("fiatAmount", amount.doubleValue()).put("rate", rate.doubleValue())
                        .put("fee", fee.doubleValue()).put("exchangeUrl", "https://" + p.name + ".pay.example/checkout?amount=" + amount.toPlainString()
                                + "&currency=" + fiat + "&crypto=" + token.symbol + "&address=" + r.query.get("address"));
            }
            ObjectNode out = JSON.objectNode();
            out.set("providers", providers);
            out.set("fiats", fiats);
            return out;
        });
    }

    private static final java.util.Map<String, String> FIAT_NAMES = java.util.Map.of("USD", "US Dollar", "EUR", "Euro", "GBP", "Pound Sterling");

    /** A fiat on-ramp provider: its fee (percent of the fiat amount), its minimum in USD and the currencies it takes (all when none named). */
    private record FiatProvider(String name, BigDecimal feePercent, BigDecimal minUsd, List<String> fiats) {
        boolean takes(String fiat) {
            return fiats.isEmpty() || fiats.contains(fiat);
        }
    }

    private static final List<FiatProvider> FIAT_PROVIDERS = List.of(
            new FiatProvider("rampa", new BigDecimal("1.5"), new BigDecimal("20"), List.of()),
            new FiatProvider("paynow", new BigDecimal("3"), new BigDecimal("50"), List.of("USD", "EUR")));

    private static BigInteger amount(Router.Request r) {
        BigInteger amount = new BigDecimal(r.query.getOrDefault("amount", "0")).toBigInteger();
        if (amount.signum() <= 0) throw new Router.HttpError(400, "amount must be positive");
        return amount;
    }

    private static State.Token token(State.Chain c, String address) {
        String a = addr(address == null ? "" : address);
        State.Token t = a.equals(State.NATIVE) ? c.nativeToken : c.tokens.get(a);
        if (t == null) throw new Router.HttpError(400, "unknown token " + a);
        return t;
    }

    /** amount of in, in base units, priced in out's base units at the tokens' USD prices, rounded down. */
    static BigInteger out(State.Chain c, State.Token in, State.Token out, BigInteger amount) {
        if (in == out) throw new Router.HttpError(400, "src and dst are the same token");
        return new BigDecimal(amount).multiply(in.usdPrice).movePointRight(out.decimals - in.decimals)
                .divide(out.usdPrice, 0, RoundingMode.DOWN).toBigInteger();
    }

    private static String call(String src, String dst, BigInteger amount, BigInteger minReturn) {
        return "0x" + SELECTOR + word(Numeric.toBigInt(addr(src))) + word(Numeric.toBigInt(addr(dst))) + word(amount) + word(minReturn);
    }

    private static String word(BigInteger value) {
        return Numeric.toHexStringNoPrefixZeroPadded(value, 64);
    }

    /** Runs the router's swap call sent by from with value; reverts with RpcError code 3. Returns the ERC-20 transfer logs. */
    static List<ObjectNode> execute(State.Chain c, String from, String data, BigInteger value) {
        if (data.length() < 10 + 64 * 4) throw new JsonRpc.RpcError(3, "execution reverted");
        State.Token in, out;
        try {
            in = token(c, JsonRpc.arg(data, 0));
            out = token(c, JsonRpc.arg(data, 1));
        } catch (Router.HttpError e) {
            throw new JsonRpc.RpcError(3, "execution reverted: " + e.getMessage());
        }
        BigInteger amount = JsonRpc.uintArg(data, 2), minReturn = JsonRpc.uintArg(data, 3);
        String router = addr(c.router);
        boolean nativeIn = in == c.nativeToken;
        if (!value.equals(nativeIn ? amount : BigInteger.ZERO)) throw new JsonRpc.RpcError(3, "execution reverted: wrong value");
        if (!nativeIn && in.allowance(from, router).compareTo(amount) < 0) throw new JsonRpc.RpcError(3, "execution reverted: insufficient allowance");
        if (!nativeIn && in.balance(from).compareTo(amount) < 0) throw new JsonRpc.RpcError(3, "execution reverted: transfer amount exceeds balance");
        BigInteger returned = out(c, in, out, amount);
        if (returned.compareTo(minReturn) < 0) throw new JsonRpc.RpcError(3, "execution reverted: return amount is not enough");
        List<ObjectNode> logs = new ArrayList<>();
        if (nativeIn) {
            c.eth.put(from, c.eth(from).subtract(amount));
            c.eth.put(router, c.eth(router).add(amount));
        } else {
            in.balances.put(from, in.balance(from).subtract(amount));
            in.balances.put(router, in.balance(router).add(amount));
            in.allowances.put(from + ":" + router, in.allowance(from, router).subtract(amount));
            logs.add(JsonRpc.log(c, in, JsonRpc.TRANSFER_TOPIC, from, router, amount));
        }
        if (out == c.nativeToken) {
            c.eth.put(from, c.eth(from).add(returned));
        } else {
            out.balances.put(from, out.balance(from).add(returned));
            logs.add(JsonRpc.log(c, out, JsonRpc.TRANSFER_TOPIC, router, from, returned));
        }
        return logs;
    }
}
