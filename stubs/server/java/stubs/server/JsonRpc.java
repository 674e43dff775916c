/*
 * Stand-in for the app's EVM chain node (not a real client), written from the app's callers: the
 * JSON-RPC methods the app and its dApp provider send, answered from State. The state changes
 * only on eth_sendRawTransaction: the signed transaction (legacy/EIP-155 or EIP-1559) is decoded,
 * its sender recovered from the signature, chain id, nonce, fees and balance checked, and an ETH
 * transfer or an ERC-20 transfer/approve/transferFrom applied, with a receipt, logs and a block.
 * On a chain a test holds (State.holdMining) a checked transaction waits unmined in the chain's
 * pool instead; one of the same sender and nonce replaces it only with both fees 10% higher.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.Transaction1559;
import org.web3j.crypto.transaction.type.Transaction2930;
import org.web3j.utils.Numeric;

import static stubs.server.State.JSON;
import static stubs.server.State.addr;

final class JsonRpc {

    static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String TRANSFER_TOPIC = Hash.sha3String("Transfer(address,address,uint256)");
    static final String APPROVAL_TOPIC = Hash.sha3String("Approval(address,address,uint256)");
    static final BigInteger BLOCK_GAS_LIMIT = BigInteger.valueOf(30_000_000);
    /** Gas an ERC-20 call spends beyond the intrinsic cost. */
    static final long TOKEN_CALL_GAS = 30_000;
    static final String ZERO_BLOOM = "0x" + "0".repeat(512);

    private final State state;

    JsonRpc(State state) {
        this.state = state;
    }

    /** Answers one request object or a batch array, for the chain named in the URL. */
    JsonNode handle(long chainId, JsonNode body) {
        if (body.isArray()) {
            ArrayNode out = JSON.arrayNode();
            body.forEach(request -> out.add(one(chainId, request)));
            return out;
        }
        return one(chainId, body);
    }

    private ObjectNode one(long chainId, JsonNode request) {
        ObjectNode out = JSON.objectNode().put("jsonrpc", "2.0").set("id", request.get("id"));
        try {
            out.set("result", call(state.chain(chainId), request.path("method").asText(), request.path("params")));
        } catch (RpcError e) {
            out.set("error", JSON.objectNode().put("code", e.code).put("message", e.getMessage()));
        } catch (RuntimeException e) {
            out.set("error", JSON.objectNode().put("code", -32602).put("message", String.valueOf(e.getMessage())));
        }
        return out;
    }

    private JsonNode call(State.Chain c, String method, JsonNode p) {
        switch (method) {
            case "eth_chainId": return hex(BigInteger.valueOf(c.id));
            case "net_version": return JSON.textNode(Long.toString(c.id));
            case "eth_blockNumber": return c.latest().get("number");
            case "eth_getBalance": return hex(c.eth(addr(p.get(0).asText())));
            // The "pending" tag counts the sender's transactions waiting in a held chain's pool.
            case "eth_getTransactionCount": return hex(BigInteger.valueOf(p.path(1).asText().equals("pending")
                    ? c.pendingNonce(addr(p.get(0).asText())) : c.nonce(addr(p.get(0).asText()))));
            case "eth_gasPrice": return hex(c.baseFee.add(c.priorityFee));
            case "eth_maxPriorityFeePerGas": return hex(c.priorityFee);
            case "eth_feeHistory": return feeHistory(c, p);
            case "eth_estimateGas": return hex(BigInteger.valueOf(estimateGas(c, p.get(0))));
            case "eth_call": return JSON.textNode(ethCall(c, p.get(0)));
            case "eth_getCode": return JSON.textNode(c.tokens.containsKey(addr(p.get(0).asText())) ? "0x6080604052" : "0x");
            case "eth_sendRawTransaction": return JSON.textNode(sendRawTransaction(c, p.get(0).asText()));
            case "eth_getTransactionReceipt": return c.receipts.get(addr(p.get(0).asText()));
            case "eth_getTransactionByHash": return c.txs.get(addr(p.get(0).asText()));
            case "eth_getBlockByNumber": return block(c, p.get(0).asText(), p.path(1).asBoolean(false));
            default: throw new RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    static JsonNode hex(BigInteger value) {
        return JSON.textNode(Numeric.toHexStringWithPrefix(value));
    }

    private static BigInteger quantity(JsonNode node) {
        return node == null || node.isNull() || node.asText().isEmpty() ? BigInteger.ZERO : Numeric.toBigInt(node.asText());
    }

    private ObjectNode block(State.Chain c, String tag, boolean fullTransactions) {
        int index;
        if (tag.equals("earliest")) index = 0;
        else if (tag.startsWith("0x")) index = Numeric.toBigInt(tag).intValueExact();
        else index = c.blocks.size() - 1;
        if (index >= c.blocks.size()) return null;
        ObjectNode block = c.blocks.get(index).deepCopy();
        if (fullTransactions) {
            ArrayNode txs = JSON.arrayNode();
            block.get("transactions").forEach(h -> txs.add(c.txs.get(h.asText())));
            block.set("transactions", txs);
        }
        return block;
    }

    private JsonNode feeHistory(State.Chain c, JsonNode p) {
        int newest = p.get(1).asText().startsWith("0x") ? Numeric.toBigInt(p.get(1).asText()).intValueExact() : c.blocks.size() - 1;
        int count = Math.min(quantity(p.get(0)).intValueExact(), newest + 1);
        ArrayNode baseFees = JSON.arrayNode(), ratios = JSON.arrayNode(), rewards = JSON.arrayNode();
        for (int i = newest - count + 1; i <= newest; i++) {
            ObjectNode block = c.blocks.get(i);
            baseFees.add(block.get("baseFeePerGas"));
            ratios.add(quantity(block.get("gasUsed")).doubleValue() / BLOCK_GAS_LIMIT.doubleValue());
            // A block's reward is the tip its first transaction paid, or the chain's current tip when empty.
            BigInteger tip = c.priorityFee;
            if (block.get("transactions").size() > 0) {
                ObjectNode receipt = c.receipts.get(block.get("transactions").get(0).asText());
                tip = quantity(receipt.get("effectiveGasPrice")).subtract(quantity(block.get("baseFeePerGas")));
            }
            ArrayNode blockRewards = rewards.addArray();
            for (int k = 0; k < p.path(2).size(); k++) blockRewards.add(hex(tip));
        }
        baseFees.add(hex(c.baseFee));
        ObjectNode out = JSON.objectNode();
        out.set("oldestBlock", hex(BigInteger.valueOf(newest - count + 1)));
        out.set("baseFeePerGas", baseFees);
        out.set("gasUsedRatio", ratios);
        if (p.has(2)) out.set("reward", rewards);
        return out;
    }

    static long intrinsicGas(String data) {
        long gas = 21_000;
        for (byte b : Numeric.hexStringToByteArray(data == null ? "0x" : data)) gas += b == 0 ? 4 : 16;
        return gas;
    }

    private long estimateGas(State.Chain c, JsonNode tx) {
        String from = addr(tx.path("from").asText(""));
        String to = addr(tx.path("to").asText(""));
        String data = tx.has("input") ? tx.get("input").asText() : tx.path("data").asText("0x");
        BigInteger value = quantity(tx.get("value"));
        if (!from.isEmpty() && c.eth(from).compareTo(value) < 0) throw new RpcError(-32000, "insufficient funds for transfer");
        State.NftContract nft = c.nfts.get(to);
        if (nft != null) {
            nftCall(c, nft, from, data, false);
            return intrinsicGas(data) + TOKEN_CALL_GAS;
        }
        if (Orders.isOrderCall(c, to, data)) return intrinsicGas(data) + Orders.GAS;
        State.Token token = c.tokens.get(to);
        if (token == null) return intrinsicGas(data);
        tokenCall(c, token, from, data, false);
        return intrinsicGas(data) + TOKEN_CALL_GAS;
    }

    private String ethCall(State.Chain c, JsonNode tx) {
        State.Token token = c.tokens.get(addr(tx.path("to").asText("")));
        String data = tx.has("input") ? tx.get("input").asText() : tx.path("data").asText("0x");
        State.NftContract nft = c.nfts.get(addr(tx.path("to").asText("")));
        if (nft != null) {
            String selector = data.length() >= 10 ? data.substring(2, 10) : "";
            switch (selector) {
                case "6352211e": {
                    State.NftToken t = nft.tokens.get(uintArg(data, 0));
                    if (t == null) throw new RpcError(3, "execution reverted: invalid token ID");
                    return word(Numeric.toBigInt(t.owner));
                }
                case "70a08231": {
                    String owner = arg(data, 0);
                    return word(BigInteger.valueOf(nft.tokens.values().stream().filter(t -> t.owner.equals(owner)).count()));
                }
                default:
                    nftCall(c, nft, addr(tx.path("from").asText("")), data, false);
                    return "0x";
            }
        }
        if (token == null) return "0x";
        String selector = data.length() >= 10 ? data.substring(2, 10) : "";
        switch (selector) {
            case "70a08231": return word(token.balance(arg(data, 0)));
            case "dd62ed3e": return word(token.allowance(arg(data, 0), arg(data, 1)));
            case "313ce567": return word(BigInteger.valueOf(token.decimals));
            case "95d89b41": return abiString(token.symbol);
            case "06fdde03": return abiString(token.name);
            case "18160ddd": return word(token.balances.values().stream().reduce(BigInteger.ZERO, BigInteger::add));
            default:
                // transfer/approve/transferFrom are simulated without changing the state.
                tokenCall(c, token, addr(tx.path("from").asText("")), data, false);
                return word(BigInteger.ONE);
        }
    }

    static String arg(String data, int index) {
        return "0x" + data.substring(10 + 64 * index + 24, 10 + 64 * (index + 1));
    }

    static BigInteger uintArg(String data, int index) {
        return new BigInteger(data.substring(10 + 64 * index, 10 + 64 * (index + 1)), 16);
    }

    private static String word(BigInteger value) {
        return Numeric.toHexStringWithPrefixZeroPadded(value, 64);
    }

    private static String abiString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        String padded = Numeric.toHexStringNoPrefix(bytes);
        padded += "0".repeat((64 - padded.length() % 64) % 64);
        return word(BigInteger.valueOf(32)) + word(BigInteger.valueOf(bytes.length)).substring(2) + padded;
    }

    private static String topic(String address) {
        return word(Numeric.toBigInt(address));
    }

    /**
     * Runs transfer, approve or transferFrom on a token as sent by from; reverts with RpcError code
     * 3. With apply false nothing changes. Returns the logs the call emits.
     */
    private static List<ObjectNode> tokenCall(State.Chain c, State.Token t, String from, String data, boolean apply) {
        String selector = data.length() >= 10 ? data.substring(2, 10) : "";
        List<ObjectNode> logs = new ArrayList<>();
        String src = from, dst, spender = null;
        BigInteger amount;
        switch (selector) {
            case "a9059cbb":
                dst = arg(data, 0);
                amount = uintArg(data, 1);
                break;
            case "23b872dd":
                src = arg(data, 0);
                dst = arg(data, 1);
                amount = uintArg(data, 2);
                spender = from;
                if (t.allowance(src, from).compareTo(amount) < 0) throw new RpcError(3, "execution reverted: insufficient allowance");
                break;
            case "095ea7b3":
                amount = uintArg(data, 1);
                if (apply) t.allowances.put(from + ":" + arg(data, 0), amount);
                logs.add(log(c, t, APPROVAL_TOPIC, from, arg(data, 0), amount));
                return logs;
            default:
                throw new RpcError(3, "execution reverted");
        }
        if (t.balance(src).compareTo(amount) < 0) throw new RpcError(3, "execution reverted: transfer amount exceeds balance");
        if (apply) {
            t.balances.put(src, t.balance(src).subtract(amount));
            t.balances.put(dst, t.balance(dst).add(amount));
            if (spender != null) t.allowances.put(src + ":" + spender, t.allowance(src, spender).subtract(amount));
        }
        logs.add(log(c, t, TRANSFER_TOPIC, src, dst, amount));
        return logs;
    }

    /**
     * Runs an ERC-721 transferFrom or safeTransferFrom(from, to, tokenId) sent by from, which must be
     * the token's owner; reverts with RpcError code 3. With apply false nothing changes. Returns
     * the Transfer log (the token id as its third topic).
     */
    private static List<ObjectNode> nftCall(State.Chain c, State.NftContract n, String from, String data, boolean apply) {
        String selector = data.length() >= 10 ? data.substring(2, 10) : "";
        if (!selector.equals("23b872dd") && !selector.equals("42842e0e")) throw new RpcError(3, "execution reverted");
        String src = arg(data, 0), dst = arg(data, 1);
        State.NftToken t = n.tokens.get(uintArg(data, 2));
        if (t == null) throw new RpcError(3, "execution reverted: invalid token ID");
        if (!t.owner.equals(src)) throw new RpcError(3, "execution reverted: transfer from incorrect owner");
        if (!from.equals(src)) throw new RpcError(3, "execution reverted: caller is not token owner or approved");
        if (dst.equals("0x" + "0".repeat(40))) throw new RpcError(3, "execution reverted: transfer to the zero address");
        if (apply) t.owner = dst;
        ObjectNode log = JSON.objectNode().put("address", n.address).put("data", "0x").put("removed", false);
        log.putArray("topics").add(TRANSFER_TOPIC).add(topic(src)).add(topic(dst)).add(word(t.tokenId));
        return List.of(log);
    }

    static ObjectNode log(State.Chain c, State.Token t, String topic0, String a, String b, BigInteger amount) {
        ObjectNode log = JSON.objectNode().put("address", t.address).put("data", word(amount)).put("removed", false);
        log.putArray("topics").add(topic0).add(topic(a)).add(topic(b));
        return log;
    }

    String sendRawTransaction(State.Chain c, String raw) {
        RawTransaction decoded;
        String from;
        try {
            decoded = TransactionDecoder.decode(raw);
            from = addr(((SignedRawTransaction) decoded).getFrom());
        } catch (Exception e) {
            throw new RpcError(-32000, "invalid raw transaction: " + e.getMessage());
        }
        SignedRawTransaction tx = (SignedRawTransaction) decoded;
        Long chainId = decoded.getTransaction() instanceof Transaction2930 typed ? typed.getChainId() : tx.getChainId();
        if (chainId == null) throw new RpcError(-32000, "only replay-protected (EIP-155) transactions allowed over RPC");
        if (chainId != c.id) throw new RpcError(-32000, "invalid chain id " + chainId + ", node is " + c.id);
        String hash = Hash.sha3(raw.toLowerCase());
        if (c.txs.containsKey(hash)) throw new RpcError(-32000, "already known");
        long nonce = tx.getNonce().longValueExact();
        State.Pending replaced = c.pending.get(from + ":" + nonce);
        if (nonce < c.nonce(from)) throw new RpcError(-32000, "nonce too low: address " + from + ", tx: " + nonce + " state: " + c.nonce(from));
        if (replaced == null && nonce > c.pendingNonce(from)) throw new RpcError(-32000, "nonce too high: address " + from + ", tx: " + nonce + " state: " + c.pendingNonce(from));
        if (tx.getTo() == null || tx.getTo().isEmpty() || tx.getTo().equals("0x")) throw new RpcError(-32000, "contract creation is not supported");
        String to = addr(tx.getTo());
        BigInteger maxFee, tip;
        if (decoded.getTransaction() instanceof Transaction1559 eip1559) {
            maxFee = eip1559.getMaxFeePerGas();
            tip = eip1559.getMaxPriorityFeePerGas();
        } else {
            maxFee = tip = tx.getGasPrice();
        }
        if (maxFee.compareTo(c.baseFee) < 0) throw new RpcError(-32000, "max fee per gas less than block base fee: maxFeePerGas: " + maxFee + ", baseFee: " + c.baseFee);
        BigInteger price = maxFee.min(c.baseFee.add(tip));
        String data = tx.getData() == null || tx.getData().isEmpty() ? "0x" : Numeric.prependHexPrefix(tx.getData());
        long intrinsic = intrinsicGas(data);
        BigInteger gasLimit = tx.getGasLimit();
        if (gasLimit.compareTo(BigInteger.valueOf(intrinsic)) < 0) throw new RpcError(-32000, "intrinsic gas too low");
        BigInteger value = tx.getValue() == null ? BigInteger.ZERO : tx.getValue();
        if (c.eth(from).compareTo(value.add(gasLimit.multiply(maxFee))) < 0) throw new RpcError(-32000, "insufficient funds for gas * price + value");
        if (replaced != null) {
            // A replacement must raise both fees by at least 10% (geth's price bump).
            if (maxFee.multiply(BigInteger.TEN).compareTo(replaced.maxFee().multiply(BigInteger.valueOf(11))) < 0
                    || tip.multiply(BigInteger.TEN).compareTo(replaced.tip().multiply(BigInteger.valueOf(11))) < 0) {
                throw new RpcError(-32000, "replacement transaction underpriced");
            }
            c.txs.remove(replaced.hash());
            state.seen.removeIf(s -> s.hash().equals(replaced.hash()));
        }
        if (c.holding) {
            c.pending.put(from + ":" + nonce, new State.Pending(raw, hash, maxFee, tip));
            ObjectNode waiting = JSON.objectNode().put("hash", hash).put("nonce", Numeric.toHexStringWithPrefix(tx.getNonce()))
                    .putNull("blockHash").putNull("blockNumber").putNull("transactionIndex").put("from", from).put("to", to)
                    .put("value", Numeric.toHexStringWithPrefix(value)).put("gas", Numeric.toHexStringWithPrefix(gasLimit))
                    .put("gasPrice", Numeric.toHexStringWithPrefix(maxFee)).put("input", data)
                    .put("chainId", Numeric.toHexStringWithPrefix(BigInteger.valueOf(c.id)));
            if (decoded.getType().isEip1559()) {
                waiting.put("maxFeePerGas", Numeric.toHexStringWithPrefix(maxFee)).put("maxPriorityFeePerGas", Numeric.toHexStringWithPrefix(tip));
            }
            c.txs.put(hash, waiting);
            state.see(c.id, hash);
            return hash;
        }

        c.nonces.put(from, nonce + 1);
        State.Token token = c.tokens.get(to);
        State.NftContract nft = c.nfts.get(to);
        // A call of the chain's swap router (Swap) runs the swap.
        boolean swap = to.equals(addr(c.router)) && data.startsWith("0x" + Swap.SELECTOR);
        // A fill or cancel of a limit order (Orders).
        boolean order = Orders.isOrderCall(c, to, data);
        long gasNeeded = intrinsic + (token == null && nft == null ? 0 : TOKEN_CALL_GAS) + (swap ? Swap.GAS : 0) + (order ? Orders.GAS : 0);
        BigInteger gasUsed = gasLimit.min(BigInteger.valueOf(gasNeeded));
        List<ObjectNode> logs = List.of();
        boolean success = gasLimit.compareTo(BigInteger.valueOf(gasNeeded)) >= 0;
        if (success && token != null) {
            try {
                if (value.signum() != 0) throw new RpcError(3, "execution reverted");
                logs = tokenCall(c, token, from, data, true);
            } catch (RpcError revert) {
                success = false;
            }
        } else if (success && nft != null) {
            try {
                if (value.signum() != 0) throw new RpcError(3, "execution reverted");
                logs = nftCall(c, nft, from, data, true);
            } catch (RpcError revert) {
                success = false;
            }
        } else if (success && swap) {
            try {
                logs = Swap.execute(c, from, data, value);
            } catch (RpcError revert) {
                success = false;
            }
        } else if (success && order) {
            try {
                logs = Orders.execute(c, hash, from, data, value);
            } catch (RpcError revert) {
                success = false;
            }
        } else if (success) {
            c.eth.put(from, c.eth(from).subtract(value));
            c.eth.put(to, c.eth(to).add(value));
        }
        c.eth.put(from, c.eth(from).subtract(gasUsed.multiply(price)));

        ObjectNode block = addBlock(c, List.of(hash), gasUsed);
        String blockHash = block.get("hash").asText();
        JsonNode blockNumber = block.get("number");
        String type = Numeric.toHexStringWithPrefix(BigInteger.valueOf(decoded.getType().isLegacy() ? 0 : decoded.getType().getRlpType()));

        ObjectNode txObject = JSON.objectNode().put("hash", hash).put("nonce", Numeric.toHexStringWithPrefix(tx.getNonce()))
                .put("blockHash", blockHash).put("transactionIndex", "0x0").put("from", from).put("to", to)
                .put("value", Numeric.toHexStringWithPrefix(value)).put("gas", Numeric.toHexStringWithPrefix(gasLimit))
                .put("gasPrice", Numeric.toHexStringWithPrefix(price)).put("input", data).put("type", type)
                .put("chainId", Numeric.toHexStringWithPrefix(BigInteger.valueOf(c.id)));
        txObject.set("blockNumber", blockNumber);
        if (decoded.getType().isEip1559()) {
            txObject.put("maxFeePerGas", Numeric.toHexStringWithPrefix(maxFee)).put("maxPriorityFeePerGas", Numeric.toHexStringWithPrefix(tip));
        }
        c.txs.put(hash, txObject);

        ObjectNode receipt = JSON.objectNode().put("transactionHash", hash).put("transactionIndex", "0x0")
                .put("blockHash", blockHash).put("from", from).put("to", to)
                .put("cumulativeGasUsed", Numeric.toHexStringWithPrefix(gasUsed)).put("gasUsed", Numeric.toHexStringWithPrefix(gasUsed))
                .put("effectiveGasPrice", Numeric.toHexStringWithPrefix(price)).putNull("contractAddress")
                .put("logsBloom", ZERO_BLOOM).put("status", success ? "0x1" : "0x0").put("type", type);
        receipt.set("blockNumber", blockNumber);
        ArrayNode logArray = receipt.putArray("logs");
        for (int i = 0; i < logs.size(); i++) {
            ObjectNode log = logs.get(i).put("blockHash", blockHash).put("transactionHash", hash)
                    .put("transactionIndex", "0x0").put("logIndex", Numeric.toHexStringWithPrefix(BigInteger.valueOf(i)));
            log.set("blockNumber", blockNumber);
            logArray.add(log);
        }
        c.receipts.put(hash, receipt);
        state.see(c.id, hash);
        return hash;
    }

    /** Appends a block holding the given transaction hashes. */
    static ObjectNode addBlock(State.Chain c, List<String> txHashes, BigInteger gasUsed) {
        long number = c.blocks.size();
        String parent = number == 0 ? "0x" + "0".repeat(64) : c.blocks.get(c.blocks.size() - 1).get("hash").asText();
        long timestamp = System.currentTimeMillis() / 1000;
        String hash = Hash.sha3String(c.id + ":" + number + ":" + parent + ":" + txHashes + ":" + timestamp);
        ObjectNode block = JSON.objectNode().put("number", Numeric.toHexStringWithPrefix(BigInteger.valueOf(number)))
                .put("hash", hash).put("parentHash", parent).put("nonce", "0x0000000000000000")
                .put("sha3Uncles", Hash.sha3("0xc0")).put("logsBloom", ZERO_BLOOM)
                .put("miner", "0x" + "0".repeat(40)).put("difficulty", "0x0").put("extraData", "0x")
                .put("gasLimit", Numeric.toHexStringWithPrefix(BLOCK_GAS_LIMIT)).put("gasUsed", Numeric.toHexStringWithPrefix(gasUsed))
                .put("timestamp", Numeric.toHexStringWithPrefix(BigInteger.valueOf(timestamp)))
                .put("baseFeePerGas", Numeric.toHexStringWithPrefix(c.baseFee));
        ArrayNode txs = block.putArray("transactions");
        txHashes.forEach(txs::add);
        block.putArray("uncles");
        c.blocks.add(block);
        return block;
    }
}
