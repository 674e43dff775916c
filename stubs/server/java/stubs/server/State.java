/*
 * Stand-in for the app's servers and chain node (not the real services), written from the app's
 * callers: the one state behind the local server. Per chain: ETH balances, nonces, ERC-20 tokens
 * (balances, allowances, decimals, symbol, name), ERC-721 tokens and their owners, blocks,
 * transactions and receipts; besides them
 * the static catalog the REST side answers from (flags, latest app version, news, token
 * providers, USD prices and fiat rates, the swap router, ENS names, blacklisted addresses, banned
 * countries and the device's country), the transactions in the order the node saw them (for the
 * history API) and what the app posted (push subscriptions, location signatures).
 * Balances change only through signed transactions (JsonRpc.sendRawTransaction) or the seeding
 * calls below, which tests make as plain Java calls.
 * Mining control: a chain mines each transaction as it arrives, unless a test holds it
 * (holdMining(chainId, true)): then accepted transactions wait in the chain's pending pool, where
 * one with the same sender and nonce and fees at least 10% higher replaces the waiting one (a
 * speed-up or cancel); holdMining(chainId, false) mines the pool in order.
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.web3j.crypto.Hash;

public final class State {

    /** The address the app gives every chain's native coin. */
    public static final String NATIVE = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
    static final JsonNodeFactory JSON = JsonNodeFactory.instance;

    static final class Token {
        final String address, symbol, name;
        final int decimals;
        final BigDecimal usdPrice;
        /** Whether the token lists hold the contract (a contract only on the chain is not). */
        boolean listed = true;
        final Map<String, BigInteger> balances = new HashMap<>();
        /** Keyed by owner + ":" + spender. */
        final Map<String, BigInteger> allowances = new HashMap<>();

        Token(String address, String symbol, String name, int decimals, BigDecimal usdPrice) {
            this.address = address;
            this.symbol = symbol;
            this.name = name;
            this.decimals = decimals;
            this.usdPrice = usdPrice;
        }

        BigInteger balance(String owner) {
            return balances.getOrDefault(owner, BigInteger.ZERO);
        }

        BigInteger allowance(String owner, String spender) {
            return allowances.getOrDefault(owner + ":" + spender, BigInteger.ZERO);
        }
    }

    /** An ERC-721 contract: its collection (name, slug) and its tokens by id. */
    static final class NftContract {
        final String address, name, slug;
        final Map<BigInteger, NftToken> tokens = new LinkedHashMap<>();

        NftContract(String address, String name, String slug) {
            this.address = address;
            this.name = name;
            this.slug = slug;
        }
    }

    /** One ERC-721 token: the API's id of the asset, its name and picture, and its owner. */
    static final class NftToken {
        final long id;
        final BigInteger tokenId;
        final String name, imageUrl;
        /** Its attributes (trait type to value), in the order they were set. */
        final Map<String, String> traits = new LinkedHashMap<>();
        String owner;

        NftToken(long id, BigInteger tokenId, String name, String imageUrl, String owner) {
            this.id = id;
            this.tokenId = tokenId;
            this.name = name;
            this.imageUrl = imageUrl;
            this.owner = owner;
        }
    }

    /** A transaction waiting in a held chain's pool: its raw form, hash and fees. */
    record Pending(String raw, String hash, BigInteger maxFee, BigInteger tip) {}

    /**
     * A limit order the maker placed with the chain's router: making units of makerAsset offered
     * for taking units of takerAsset (the native coin or a token); filled by mined fillOrder calls
     * (their hashes in fills), ended by the maker's mined cancelOrder call.
     */
    static final class Order {
        final long chainId;
        final String hash, maker, makerAsset, takerAsset;
        final BigInteger making, taking;
        BigInteger filled = BigInteger.ZERO;
        final List<String> fills = new ArrayList<>();
        String cancelledBy;
        /** A Fusion order (placeFusionOrder): its history event is a Fusion swap. */
        boolean fusion;

        Order(long chainId, String hash, String maker, String makerAsset, String takerAsset, BigInteger making, BigInteger taking) {
            this.chainId = chainId;
            this.hash = hash;
            this.maker = maker;
            this.makerAsset = makerAsset;
            this.takerAsset = takerAsset;
            this.making = making;
            this.taking = taking;
        }

        String status() {
            return cancelledBy != null ? "cancelled" : filled.equals(making) ? "success" : "pending";
        }
    }

    static final class Chain {
        final long id;
        final Token nativeToken;
        /** Whether the network prices gas the EIP-1559 way (else one legacy gas price). */
        final boolean eip1559;
        /** The swap router, the spender token approvals are made to. */
        final String router;
        BigInteger baseFee = BigInteger.valueOf(20_000_000_000L);
        BigInteger priorityFee = BigInteger.valueOf(1_500_000_000L);
        final Map<String, BigInteger> eth = new HashMap<>();
        final Map<String, Long> nonces = new HashMap<>();
        /** ERC-20 contracts by lower-case address. */
        final Map<String, Token> tokens = new LinkedHashMap<>();
        /** ERC-721 contracts by lower-case address. */
        final Map<String, NftContract> nfts = new LinkedHashMap<>();
        final List<ObjectNode> blocks = new ArrayList<>();
        final Map<String, ObjectNode> txs = new HashMap<>();
        final Map<String, ObjectNode> receipts = new HashMap<>();
        /** While true, transactions wait in pending instead of being mined. */
        boolean holding;
        /** Waiting transactions by sender + ":" + nonce, in the order they arrived. */
        final Map<String, Pending> pending = new LinkedHashMap<>();
        /** Limit orders on the chain's router (Orders), by order hash. */
        final Map<String, Order> orders = new LinkedHashMap<>();

        Chain(long id, Token nativeToken, boolean eip1559, String router) {
            this.id = id;
            this.nativeToken = nativeToken;
            this.eip1559 = eip1559;
            this.router = router;
        }

        BigInteger eth(String address) {
            return eth.getOrDefault(address, BigInteger.ZERO);
        }

        long nonce(String address) {
            return nonces.getOrDefault(address, 0L);
        }

        /** The next nonce counting the sender's waiting transactions (the "pending" block tag). */
        long pendingNonce(String address) {
            long next = nonce(address);
            while (pending.containsKey(address + ":" + next)) next++;
            return next;
        }

        ObjectNode latest() {
            return blocks.get(blocks.size() - 1);
        }
    }

    final Map<Long, Chain> chains = new LinkedHashMap<>();
    final ObjectNode flags = JSON.objectNode();
    final ObjectNode latestApp = JSON.objectNode();
    final List<ObjectNode> news = new ArrayList<>();
    final List<ObjectNode> providers = new ArrayList<>();
    /** The dApp catalog (the browser's bookmarks config): dApps (title, url) by section type. */
    final Map<String, List<ObjectNode>> dapps = new LinkedHashMap<>();
    final Map<String, BigDecimal> fiatRates = new HashMap<>();
    /** Last subscribe body posted per device id. */
    final Map<String, String> pushSubscriptions = new HashMap<>();
    /** A transaction the node accepted, with the time it was seen (unique, increasing). */
    record Seen(long chainId, String hash, long timeMs) {}
    final List<Seen> seen = new ArrayList<>();
    /** ENS names (lower case) and the address each resolves to. */
    final Map<String, String> names = new LinkedHashMap<>();
    /** The avatar picture URL of an ENS name (lower case), where its owner set one. */
    final Map<String, String> avatars = new HashMap<>();
    final Set<String> blacklist = new HashSet<>();
    final List<String> bannedCountries = new ArrayList<>();
    String country = "NL";
    /** Last signature posted per address (location/sign). */
    final Map<String, String> locationSignatures = new HashMap<>();
    /** The stories service's story groups by token (the app's token starts with a welcome group). */
    final Map<String, List<ObjectNode>> storyGroups = new LinkedHashMap<>();

    State() {
        // The chains of the app's network list, with their native coins and gas pricing (app/network).
        Object[][] networks = {
                {1L, "ETH", "Ether", "3000", true}, {56L, "BNB", "BNB", "600", false}, {137L, "MATIC", "Polygon", "0.7", true},
                {10L, "ETH", "Ether", "3000", false}, {42161L, "ETH", "Ether", "3000", true}, {100L, "xDAI", "xDAI", "1", true},
                {43114L, "AVAX", "Avalanche", "30", true}, {250L, "FTM", "Fantom", "0.5", false}, {8217L, "KLAY", "Klaytn", "0.2", true},
                {1313161554L, "ETH", "Ether", "3000", false}, {324L, "ETH", "Ether", "3000", false}, {8453L, "ETH", "Ether", "3000", true},
        };
        for (Object[] n : networks) {
            long id = (Long) n[0];
            // The router the app's swap code names (zkSync Era has its own deployment).
            String router = id == 324L ? "0x6fd4383cb451173d5f9304f041c7bcbf27d561ff" : "0x111111125421ca6dc452d289314280a0f8842a65";
            Chain chain = new Chain(id, new Token(NATIVE, (String) n[1], (String) n[2], 18, new BigDecimal((String) n[3])),
                    (Boolean) n[4], router);
            chains.put(id, chain);
            JsonRpc.addBlock(chain, List.of(), BigInteger.ZERO);
            // One stable coin per chain, at an address derived from the chain id.
            addToken(id, "0x" + Hash.sha3String("USDC" + id).substring(26), "USDC", "USD Coin", 6, BigDecimal.ONE);
            // The swap's default "to" token that the app's Ethereum and BNB chain configs name.
            if (id == 1L || id == 56L) addToken(id, "0x111111111117dc0aa78b770fa6a738034120c302", "LRX", "LanreRex", 18, new BigDecimal("0.4"));
        }
        flags.put("usAlertEnabled", false).put("gasRefundPromoURL", "").put("usAlertIPCheck", false)
                .put("gasRefundBannerEnabled", false);
        setLatestApp("1.0.0", 1, "");
        providers.add(JSON.objectNode().put("name", "LanreRex").putNull("logoURI"));
        fiatRates.put("USD", BigDecimal.ONE);
        fiatRates.put("EUR", new BigDecimal("0.92"));
        fiatRates.put("GBP", new BigDecimal("0.79"));
        addStoryGroup("lanrerex-stories", "welcome", "Welcome", "welcome-1", "Welcome to LanreRex", null, null);
    }

    static String addr(String address) {
        return address.toLowerCase(Locale.ROOT);
    }

    Chain chain(long chainId) {
        Chain chain = chains.get(chainId);
        if (chain == null) throw new IllegalArgumentException("unknown chain " + chainId);
        return chain;
    }

    /** Adds an ERC-20 contract to a chain's catalog. */
    public synchronized void addToken(long chainId, String address, String symbol, String name, int decimals, BigDecimal usdPrice) {
        chain(chainId).tokens.put(addr(address), new Token(addr(address), symbol, name, decimals, usdPrice));
    }

    /** Adds an ERC-20 contract to a chain that no token list holds, without a price. */
    public synchronized void deployToken(long chainId, String address, String symbol, String name, int decimals) {
        addToken(chainId, address, symbol, name, decimals, BigDecimal.ZERO);
        chain(chainId).tokens.get(addr(address)).listed = false;
    }

    /**
     * Mints ERC-721 token tokenId of a contract (its collection named name, slug) to owner; the API
     * knows the asset by a number unique over all chains. Returns that number.
     */
    public synchronized long mintNft(long chainId, String contract, String name, String slug, BigInteger tokenId,
                                     String itemName, String imageUrl, String owner) {
        NftContract c = chain(chainId).nfts.computeIfAbsent(addr(contract), a -> new NftContract(a, name, slug));
        long id = 1 + chains.values().stream().mapToLong(ch -> ch.nfts.values().stream().mapToLong(n -> n.tokens.size()).sum()).sum();
        c.tokens.put(tokenId, new NftToken(id, tokenId, itemName, imageUrl, addr(owner)));
        return id;
    }

    /** Gives a minted ERC-721 token the attribute [type] = [value]. */
    public synchronized void setNftTrait(long chainId, String contract, BigInteger tokenId, String type, String value) {
        chain(chainId).nfts.get(addr(contract)).tokens.get(tokenId).traits.put(type, value);
    }

    /** The owner of an ERC-721 token, or null when it was never minted. */
    public synchronized String nftOwner(long chainId, String contract, BigInteger tokenId) {
        NftContract c = chain(chainId).nfts.get(addr(contract));
        NftToken t = c == null ? null : c.tokens.get(tokenId);
        return t == null ? null : t.owner;
    }

    /** Adds wei to an address's ETH balance. */
    public synchronized void fundEth(long chainId, String address, BigInteger wei) {
        Chain chain = chain(chainId);
        chain.eth.put(addr(address), chain.eth(addr(address)).add(wei));
    }

    /** Mints token units (base units) to an address. */
    public synchronized void fundToken(long chainId, String token, String address, BigInteger amount) {
        Token t = chain(chainId).tokens.get(addr(token));
        if (t == null) throw new IllegalArgumentException("unknown token " + token);
        t.balances.merge(addr(address), amount, BigInteger::add);
    }

    public synchronized BigInteger ethBalance(long chainId, String address) {
        return chain(chainId).eth(addr(address));
    }

    public synchronized BigInteger tokenBalance(long chainId, String token, String address) {
        return chain(chainId).tokens.get(addr(token)).balance(addr(address));
    }

    public synchronized void setLatestApp(String version, int build, String url) {
        latestApp.put("version", version).put("build", build).put("url", url);
    }

    public synchronized void addNews(String category, String title, String url, String publishAt) {
        ObjectNode item = JSON.objectNode().put("url", url).put("title", title).put("publishAt", publishAt)
                .put("image", "").put("categoryId", category);
        news.add(item);
    }

    public synchronized void addDapp(String section, String title, String url) {
        dapps.computeIfAbsent(section, s -> new ArrayList<>()).add(JSON.objectNode().put("title", title).put("url", url));
    }

    /** Adds a story group of one story to a token's list; a story with an action url gets a button. */
    public synchronized void addStoryGroup(String token, String id, String title, String storyId, String storyTitle,
                                           String actionUrl, String buttonText) {
        ObjectNode story = JSON.objectNode().put("id", storyId).put("title", storyTitle).put("name", storyId);
        if (actionUrl != null) story.put("action_url", actionUrl).put("button_text", buttonText);
        storyGroups.computeIfAbsent(token, t -> new ArrayList<>())
                .add(JSON.objectNode().put("id", id).put("title", title).set("stories", JSON.arrayNode().add(story)));
    }

    /** Records a transaction the node accepted; times stay unique so history pages never split one. */
    void see(long chainId, String hash) {
        long now = System.currentTimeMillis();
        if (!seen.isEmpty()) now = Math.max(now, seen.get(seen.size() - 1).timeMs() + 1);
        seen.add(new Seen(chainId, hash, now));
    }

    /**
     * Places a limit order of maker (what the app's order submit posts): making units of makerAsset
     * for taking units of takerAsset, filled through the maker's allowance to the router. It shows
     * in the maker's history from now on. Returns the order hash.
     */
    public synchronized String placeOrder(long chainId, String maker, String makerAsset, String takerAsset,
                                          BigInteger making, BigInteger taking) {
        Chain c = chain(chainId);
        String hash = Hash.sha3String(chainId + ":" + addr(maker) + ":" + addr(makerAsset) + ":" + addr(takerAsset)
                + ":" + making + ":" + taking + ":" + c.orders.size());
        c.orders.put(hash, new Order(chainId, hash, addr(maker), addr(makerAsset), addr(takerAsset), making, taking));
        see(chainId, hash);
        return hash;
    }

    /** Places a Fusion order of maker, as placeOrder places a limit order (the relayer's order, resolved through the router). */
    public synchronized String placeFusionOrder(long chainId, String maker, String makerAsset, String takerAsset,
                                                BigInteger making, BigInteger taking) {
        String hash = placeOrder(chainId, maker, makerAsset, takerAsset, making, taking);
        chain(chainId).orders.get(hash).fusion = true;
        return hash;
    }

    /** The hashes of maker's Fusion orders, in the order placed. */
    public synchronized List<String> fusionOrders(long chainId, String maker) {
        return chain(chainId).orders.values().stream().filter(o -> o.fusion && o.maker.equals(addr(maker))).map(o -> o.hash).toList();
    }

    /** The status of an order: pending, success (filled) or cancelled. */
    public synchronized String orderStatus(long chainId, String orderHash) {
        return chain(chainId).orders.get(addr(orderHash)).status();
    }

    /** Holds (true) or resumes (false) mining on a chain; resuming mines the waiting transactions in order. */
    public synchronized void holdMining(long chainId, boolean hold) {
        Chain c = chain(chainId);
        c.holding = hold;
        if (hold) return;
        List<Pending> waiting = new ArrayList<>(c.pending.values());
        c.pending.clear();
        for (Pending p : waiting) {
            c.txs.remove(p.hash());
            seen.removeIf(s -> s.hash().equals(p.hash()));
            new JsonRpc(this).sendRawTransaction(c, p.raw());
        }
    }

    /** Whether a transaction is known to the chain (mined or waiting); a replaced one is not. */
    public synchronized boolean knows(long chainId, String hash) {
        return chain(chainId).txs.containsKey(addr(hash));
    }

    /** The hashes waiting in a held chain's pool, in order. */
    public synchronized List<String> waiting(long chainId) {
        return chain(chainId).pending.values().stream().map(Pending::hash).toList();
    }

    /** A transaction as eth_getTransactionByHash gives it, or null. */
    public synchronized ObjectNode transaction(long chainId, String hash) {
        ObjectNode tx = chain(chainId).txs.get(addr(hash));
        return tx == null ? null : tx.deepCopy();
    }

    /** Whether a transaction is mined (has a receipt). */
    public synchronized boolean mined(long chainId, String hash) {
        return chain(chainId).receipts.containsKey(addr(hash));
    }

    /** Registers an ENS name resolving to an address. */
    public synchronized void registerName(String name, String address) {
        names.put(name.toLowerCase(Locale.ROOT), addr(address));
    }

    /** Registers an ENS name resolving to an address, with an avatar picture. */
    public synchronized void registerName(String name, String address, String avatarUrl) {
        registerName(name, address);
        avatars.put(name.toLowerCase(Locale.ROOT), avatarUrl);
    }

    public synchronized void blacklist(String address) {
        blacklist.add(addr(address));
    }

    public synchronized void setCountry(String country, List<String> banned) {
        this.country = country;
        bannedCountries.clear();
        bannedCountries.addAll(banned);
    }

    /** The flags of the swap's location checks: the terms (usAlertEnabled) and the IP block (usAlertIPCheck). */
    public synchronized void setLocationChecks(boolean terms, boolean ipCheck) {
        flags.put("usAlertEnabled", terms).put("usAlertIPCheck", ipCheck);
    }

    public synchronized String locationSignature(String address) {
        return locationSignatures.get(addr(address));
    }
}
