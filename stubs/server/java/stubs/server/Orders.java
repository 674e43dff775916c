/*
 * Stand-in for the limit-order side of the chain's router (not the real protocol), written from
 * the app's history details (GetHistoryDetailsUseCaseImpl: LimitOrderFill events, the order-fill
 * row, the "fusion-swap-fills" nested screen) and its order cancel: the node (JsonRpc) runs a
 * resolver's fillOrder(orderHash, makingAmount) call of the router, which moves makingAmount of
 * the maker's asset to the resolver through the maker's allowance to the router and pays the
 * maker the same share of the taking amount (the native coin as the call's value, a token
 * through the resolver's allowance), and the maker's cancelOrder(nonce, orderHash) call, which
 * ends the order. Orders are placed with State.placeOrder (a Fusion order also by the relayer's submit);
 * the order API (OrdersV2Api) reads them.
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.crypto.StructuredDataEncoder;
import org.web3j.utils.Numeric;

final class Orders {

    private Orders() {}

    static final String FILL = Hash.sha3String("fillOrder(bytes32,uint256)").substring(2, 10);
    static final String CANCEL = Hash.sha3String("cancelOrder(uint256,bytes32)").substring(2, 10);
    /** What a fill or cancel costs on top of the intrinsic gas. */
    static final long GAS = 80_000;

    static void register(Router router, State state) {
        // OrdersV2Api.fetchOrder (FusionTransactionsRepositoryImpl: an order's details, the data of its cancel): the
        // order as placed, its status and cancel transaction; its maker traits (the cancel's nonce word) are 0.
        router.get("wallet.api.example", "orders/v2/{chainId}/order/{orderHash}", r -> {
            State.Order o = state.chain(r.chainId()).orders.get(State.addr(r.param("orderHash")));
            if (o == null) throw new Router.HttpError(404, "no order " + r.param("orderHash"));
            String status = o.cancelledBy != null ? "cancelled" : o.filled.equals(o.making) ? "filled"
                    : o.filled.signum() > 0 ? "parially-filled" : "pending";
            ObjectNode out = State.JSON.objectNode().put("status", status);
            out.putObject("order").put("makerAsset", o.makerAsset).put("takerAsset", o.takerAsset)
                    .put("makingAmount", o.making.toString()).put("takingAmount", o.taking.toString())
                    .put("salt", "0").put("receiver", o.maker).put("makerTraits", "0");
            if (o.cancelledBy != null) out.put("cancelTx", o.cancelledBy);
            return out.put("auctionStartDate", 0).put("auctionDuration", 0).put("initialRateBump", 0);
        });
        // FusionApi.buildOrder (FusionQuoterRepositoryImpl.fetchQuoteJson): the order of the posted quote for the
        // wallet to sign as EIP-712 typed data: the amount asked for the quote's recommended preset's end amount.
        router.post("wallet.api.example", "quoter/v1/{chainId}/build", r -> {
            State.Chain c = state.chain(r.chainId());
            var preset = r.body.path("presets").path(r.body.path("recommendedPreset").asText());
            if (preset.isMissingNode()) throw new Router.HttpError(400, "no preset in the quote");
            ObjectNode message = State.JSON.objectNode().put("salt", String.valueOf(SALT.incrementAndGet()))
                    .put("maker", State.addr(r.query.get("walletAddress"))).put("receiver", State.addr(r.query.get("walletAddress")))
                    .put("makerAsset", State.addr(r.query.get("fromTokenAddress"))).put("takerAsset", State.addr(r.query.get("toTokenAddress")))
                    .put("makingAmount", r.query.get("amount")).put("takingAmount", preset.path("auctionEndAmount").asText())
                    .put("makerTraits", "0");
            ObjectNode typedData = typedData(c, message);
            return State.JSON.objectNode().put("orderHash", Numeric.toHexString(new StructuredDataEncoder(typedData.toString()).hashStructuredData()))
                    .put("extension", "0x").set("typedData", typedData);
        });
        // RelayerApi.submitOrder (FusionSwapRequestUseCaseImpl, FusionTransactionsRepositoryImpl): the signed order's
        // typed-data message; signed by its maker, it is placed as the maker's Fusion order under its EIP-712 hash.
        router.post("wallet.api.example", "relayer/v1/{chainId}/order/submit", r -> {
            State.Chain c = state.chain(r.chainId());
            ObjectNode o = (ObjectNode) r.body.path("order");
            byte[] hash = new StructuredDataEncoder(typedData(c, o).toString()).hashStructuredData();
            byte[] sig = Numeric.hexStringToByteArray(r.body.path("signature").asText());
            if (sig.length != 65) throw new Router.HttpError(400, "no signature");
            byte v = sig[64] < 27 ? (byte) (sig[64] + 27) : sig[64];
            String signer = "0x" + Keys.getAddress(Sign.signedMessageHashToKey(hash,
                    new Sign.SignatureData(v, Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64))));
            String maker = State.addr(o.path("maker").asText()), orderHash = Numeric.toHexString(hash);
            if (!signer.equals(maker)) throw new Router.HttpError(400, "the order is not signed by its maker");
            synchronized (state) {
                if (c.orders.containsKey(orderHash)) throw new Router.HttpError(400, "order already submitted");
                State.Order order = new State.Order(r.chainId(), orderHash, maker, State.addr(o.path("makerAsset").asText()),
                        State.addr(o.path("takerAsset").asText()), new BigInteger(o.path("makingAmount").asText()),
                        new BigInteger(o.path("takingAmount").asText()));
                order.fusion = true;
                c.orders.put(orderHash, order);
                state.see(r.chainId(), orderHash);
            }
            return State.JSON.objectNode();
        });
    }

    private static final AtomicLong SALT = new AtomicLong();

    /** An order's EIP-712 typed data: the message signed for the chain's router. */
    static ObjectNode typedData(State.Chain c, ObjectNode message) {
        ObjectNode data = State.JSON.objectNode().put("primaryType", "Order");
        ObjectNode types = data.putObject("types");
        var domain = types.putArray("EIP712Domain");
        for (String[] f : new String[][] {{"name", "string"}, {"version", "string"}, {"chainId", "uint256"}, {"verifyingContract", "address"}})
            domain.addObject().put("name", f[0]).put("type", f[1]);
        var order = types.putArray("Order");
        for (String f : new String[] {"salt", "maker", "receiver", "makerAsset", "takerAsset", "makingAmount", "takingAmount", "makerTraits"})
            order.addObject().put("name", f).put("type", f.equals("maker") || f.equals("receiver") || f.endsWith("Asset") ? "address" : "uint256");
        data.putObject("domain").put("name", "Router").put("version", "4").put("chainId", c.id).put("verifyingContract", c.router);
        data.set("message", message);
        return data;
    }

    /** Whether a call to the router is one of the order calls. */
    static boolean isOrderCall(State.Chain c, String to, String data) {
        return to.equals(State.addr(c.router)) && (data.startsWith("0x" + FILL) || data.startsWith("0x" + CANCEL));
    }

    /** The order a fill or cancel call names (its bytes32 argument), or null. */
    static State.Order order(State.Chain c, String data) {
        if (data.length() < 138) return null;
        String word = data.startsWith("0x" + FILL) ? data.substring(10, 74) : data.substring(74, 138);
        return c.orders.get("0x" + word);
    }

    /** Runs a fill or cancel (transaction hash) sent by from with value; reverts with RpcError code 3. Returns the logs. */
    static List<ObjectNode> execute(State.Chain c, String hash, String from, String data, BigInteger value) {
        State.Order o = order(c, data);
        if (o == null || o.cancelledBy != null) throw new JsonRpc.RpcError(3, "execution reverted: no open order");
        if (data.startsWith("0x" + CANCEL)) {
            if (!from.equals(o.maker) || value.signum() != 0) throw new JsonRpc.RpcError(3, "execution reverted: not the maker");
            o.cancelledBy = hash;
            return List.of();
        }
        BigInteger making = JsonRpc.uintArg(data, 1);
        if (making.signum() <= 0 || o.filled.add(making).compareTo(o.making) > 0) throw new JsonRpc.RpcError(3, "execution reverted: over the order");
        BigInteger taking = o.taking.multiply(making).divide(o.making);
        State.Token makerAsset = c.tokens.get(o.makerAsset);
        if (makerAsset.allowance(o.maker, State.addr(c.router)).compareTo(making) < 0 || makerAsset.balance(o.maker).compareTo(making) < 0) {
            throw new JsonRpc.RpcError(3, "execution reverted: maker's allowance or balance too low");
        }
        List<ObjectNode> logs = new ArrayList<>();
        if (o.takerAsset.equals(State.NATIVE)) {
            if (!value.equals(taking)) throw new JsonRpc.RpcError(3, "execution reverted: wrong value");
            c.eth.put(from, c.eth(from).subtract(value));
            c.eth.put(o.maker, c.eth(o.maker).add(value));
        } else {
            State.Token takerAsset = c.tokens.get(o.takerAsset);
            if (value.signum() != 0 || takerAsset.allowance(from, State.addr(c.router)).compareTo(taking) < 0
                    || takerAsset.balance(from).compareTo(taking) < 0) {
                throw new JsonRpc.RpcError(3, "execution reverted: taker's allowance or balance too low");
            }
            move(takerAsset, from, o.maker, taking, State.addr(c.router));
            logs.add(JsonRpc.log(c, takerAsset, JsonRpc.TRANSFER_TOPIC, from, o.maker, taking));
        }
        move(makerAsset, o.maker, from, making, State.addr(c.router));
        logs.add(JsonRpc.log(c, makerAsset, JsonRpc.TRANSFER_TOPIC, o.maker, from, making));
        o.filled = o.filled.add(making);
        o.fills.add(hash);
        return logs;
    }

    private static void move(State.Token t, String src, String dst, BigInteger amount, String spender) {
        t.balances.put(src, t.balance(src).subtract(amount));
        t.balances.put(dst, t.balance(dst).add(amount));
        t.allowances.put(src + ":" + spender, t.allowance(src, spender).subtract(amount));
    }
}
