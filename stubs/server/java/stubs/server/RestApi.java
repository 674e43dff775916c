/*
 * Stand-in for the app's REST servers (not the real services), written from the app's Retrofit
 * interfaces and response models: the endpoints that the start and the foreground polling call
 * (flags, updates and popular swaps config, locations, token lists, custom tokens, token
 * providers, prices, balances and allowances, news, gas prices, approve spender, push
 * subscription), the domains (ENS) and blacklist lookups, and the tx gateway; History and
 * Portfolio add the history and portfolio APIs. Each answers from State and from what was
 * posted; Nfts the NFT API. Hosts are those of the app's base URLs (wallet.api.example serves what
 * AppComponent.walletApi creates); where the tree names none, "*" or this server's placeholder
 * (tx-gateway.api.example). The server runs every handler holding the State lock.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import static stubs.server.State.JSON;
import static stubs.server.State.addr;

final class RestApi {

    private RestApi() {}

    static void register(Router router, State state, JsonRpc rpc) {
        History.register(router, state);
        Portfolio.register(router, state);
        Nfts.register(router, state);
        ScamCheck.register(router, state);
        TokenCharts.register(router, state);
        Swap.register(router, state);
        Orders.register(router, state);
        Stories.register(router, state);

        // Config (ConfigApi): ConfigRepositoryImpl, PopularTokenRepositoryImpl, AppUpdateRepositoryImpl (update check).
        router.get("*", ".cfg/flags.json", r -> state.flags);
        router.get("*", ".cfg/updates.json", r -> JSON.objectNode().set("latest", state.latestApp));
        router.get("*", ".cfg/swap-popular.json", r -> {
            ObjectNode out = JSON.objectNode();
            state.chains.values().forEach(c -> out.set(Long.toString(c.id), JSON.arrayNode().addAll(
                    c.tokens.values().stream().filter(t -> t.listed).map(t -> JSON.textNode(t.address)).toList())));
            return out;
        });

        // Locations (LocationsApi, ConfigRepositoryImpl): banned countries, the device's country, the signed message.
        router.get("*", ".cfg/locations.json", r -> Map.of("banned", state.bannedCountries));
        // An unknown country (null) answers {}.
        router.get("wallet.api.example", "location", r -> state.country == null ? Map.of() : Map.of("country", state.country));
        router.post("wallet.api.example", "location/sign", r -> {
            state.locationSignatures.put(addr(r.body.path("address").asText()), r.body.path("signature").asText());
            return JSON.objectNode();
        });

        // Token lists (TokenListApi.getTokenList, TokensRepositoryImpl's refresh).
        router.get("tokens.api.example", "{chainId}/token-list", r -> {
            State.Chain c = state.chain(r.chainId());
            ObjectNode out = JSON.objectNode();
            ArrayNode tokens = out.putArray("tokens");
            tokens.add(token(c, c.nativeToken, "native", state));
            c.tokens.values().stream().filter(t -> t.listed).forEach(t -> tokens.add(token(c, t, "tokens", state)));
            out.putObject("tags").<ObjectNode>set("native", JSON.objectNode().put("name", "Native").put("description", "Native coin"))
                    .set("tokens", JSON.objectNode().put("name", "Tokens").put("description", "ERC-20 tokens"));
            out.putArray("tags_order").add("native").add("tokens");
            return out;
        });
        // TokenListApi.getCustomTokens / addCustomTokens: the known ones of the asked addresses.
        router.get("tokens.api.example", "{chainId}/custom", r ->
                knownTokens(state, r.chainId(), List.of(r.query.getOrDefault("addresses", "").split(","))));
        router.post("tokens.api.example", "{chainId}/custom", r -> {
            List<String> addresses = new ArrayList<>();
            r.body.path("addresses").forEach(a -> addresses.add(a.asText()));
            return knownTokens(state, r.chainId(), addresses);
        });
        // CustomTokenApi.searchTokens (TokensRepositoryImpl's token search): the chain's tokens whose symbol, name or
        // address contains the query; ignore_listed leaves out the listed ones (all of the state's are listed).
        router.get("tokens.api.example", "{chainId}/search", r -> {
            State.Chain c = state.chain(r.chainId());
            String q = r.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            List<ObjectNode> found = new ArrayList<>();
            if (r.query.getOrDefault("ignore_listed", "false").equals("true")) return found;
            List<State.Token> all = new ArrayList<>(List.of(c.nativeToken));
            c.tokens.values().stream().filter(t -> t.listed).forEach(all::add);
            for (State.Token t : all) {
                if (t.symbol.toLowerCase(Locale.ROOT).contains(q) || t.name.toLowerCase(Locale.ROOT).contains(q) || t.address.contains(q)) {
                    found.add(customToken(c, t, state));
                }
            }
            return found;
        });
        // CustomTokenApi.getCustomToken (AssetsSettingsRepository.getCustomToken, the add picker's search by contract): one
        // contract of the chain, its name, symbol and decimals as the chain's contract answers them; 404 when there is none.
        router.get("tokens.api.example", "{chainId}/custom/{address}", r -> {
            State.Chain c = state.chain(r.chainId());
            String a = addr(r.param("address"));
            State.Token t = a.equals(State.NATIVE) ? c.nativeToken : c.tokens.get(a);
            if (t == null) throw new Router.HttpError(404, "unknown token " + a);
            return customToken(c, t, state);
        });

        // TokenProvidersApi.getProviders (TokenProvidersRepositoryImpl).
        router.get("wallet.api.example", "{chainId}/providers", r -> {
            state.chain(r.chainId());
            return state.providers;
        });

        // Balances and allowances (BalancesApi, TokenBalancesRepositoryImpl), in base units as decimal strings.
        router.get("wallet.api.example", "{chainId}/balancesAndAllowancesShort/{spender}", r -> {
            State.Chain c = state.chain(r.chainId());
            List<String> all = new ArrayList<>(List.of(State.NATIVE));
            all.addAll(c.tokens.keySet());
            return balances(state, c, all, addr(r.param("spender")), addr(r.query.getOrDefault("wallet", "")));
        });
        router.post("wallet.api.example", "{chainId}/allowancesAndBalances/{spender}/{walletAddress}", r -> {
            List<String> tokens = new ArrayList<>();
            r.body.path("tokens").forEach(t -> tokens.add(t.asText()));
            return balances(state, state.chain(r.chainId()), tokens, addr(r.param("spender")), addr(r.param("walletAddress")));
        });

        // News (NewsApi.getNews, NewsRepositoryImpl): the state's items grouped by category.
        router.get("*", "news", r -> {
            Map<String, ObjectNode> categories = new LinkedHashMap<>();
            for (ObjectNode item : state.news) {
                categories.computeIfAbsent(item.path("categoryId").asText("news"), id -> {
                    ObjectNode category = JSON.objectNode().put("id", id).put("type", "news").put("title", id).put("logo", "");
                    category.putArray("items");
                    return category;
                }).withArray("items").add(item);
            }
            return categories.values();
        });

        // dApp catalog (BookmarkApi.loadBookmarks, Web3BookmarkRepositoryImpl): the state's dApps by section.
        router.get("*", ".cfg/bookmarks.json", r -> {
            ObjectNode out = JSON.objectNode();
            ArrayNode sections = out.putArray("sections");
            state.dapps.forEach((type, list) -> sections.addObject().put("type", type).putArray("bookmarks").addAll(list));
            return out;
        });

        // Gas prices (GasPriceApi.fetchGasPrice under gas-price-api.example/<slug>/, PridaVoRepositoryImpl.refresh,
        // parsed by GasFeeMapper), in wei: EIP-1559 tiers from the chain's base fee and tip (LondonGasPriceResponse),
        // or legacy prices base fee + a growing tip (OldGasPriceResponse) for the networks without EIP-1559.
        router.get("gas-price-api.example", "{slug}/{chainId}", r -> {
            State.Chain c = state.chain(r.chainId());
            ObjectNode out = JSON.objectNode();
            if (!c.eip1559) {
                String[] speeds = {"slow", "standard", "fast", "instant"};
                for (int i = 0; i < speeds.length; i++) {
                    out.put(speeds[i], c.baseFee.add(c.priorityFee.multiply(BigInteger.valueOf(i + 1)).divide(BigInteger.TWO)).toString());
                }
                return out;
            }
            out.put("baseFee", c.baseFee.toString());
            String[] tiers = {"low", "medium", "high", "instant"};
            for (int i = 0; i < tiers.length; i++) {
                BigInteger tip = c.priorityFee.multiply(BigInteger.valueOf(i + 1)).divide(BigInteger.TWO);
                out.putObject(tiers[i]).put("maxPriorityFeePerGas", tip.toString())
                        .put("maxFeePerGas", c.baseFee.multiply(BigInteger.TWO).add(tip).toString());
            }
            return out;
        });

        // Approve spender (SpenderApi.getApproveSpender under api-wallet.example/v6.0/, SpenderRepositoryImpl): the chain's router.
        router.get("api-wallet.example", "{chainId}/approve/spender", r -> Map.of("address", state.chain(r.chainId()).router));

        // Domains (NameLookupApi under domains.api.example/v2.0/, DomainsRepositoryImpl, EnsAvatarRepository): the
        // state's ENS names. lookup: name -> address; reverse-lookup: address -> names; with-avatar: either, with the name's avatar.
        router.get("domains.api.example", "lookup", r -> {
            String name = r.query.getOrDefault("name", "").toLowerCase(Locale.ROOT);
            String address = state.names.get(name);
            return Map.of("result", address == null ? List.of()
                    : List.of(Map.of("protocol", "ENS", "address", address, "checkUrl", checkUrl(name))));
        });
        router.get("domains.api.example", "reverse-lookup", r -> {
            String address = addr(r.query.getOrDefault("address", ""));
            List<Object> result = new ArrayList<>();
            state.names.forEach((name, a) -> {
                if (a.equals(address)) result.add(Map.of("protocol", "ENS", "domain", name, "checkUrl", checkUrl(name)));
            });
            return Map.of("result", result);
        });
        router.get("domains.api.example", "get-providers-data-with-avatar", r -> {
            String key = r.query.getOrDefault("addressOrDomain", "").toLowerCase(Locale.ROOT);
            ArrayNode result = JSON.arrayNode();
            state.names.forEach((name, a) -> {
                if (a.equals(key) || name.equals(key)) {
                    result.addObject().put("protocol", "ENS").put("domain", name).put("address", a).put("avatar", state.avatars.get(name));
                }
            });
            return Map.of("result", result);
        });
        // Blacklist (BlacklistApi.checkBlacklist; its host is not set in the tree): address -> blacklisted, per asked address.
        router.get("*", "blacklist/v1.0/mobile/check", r -> {
            ObjectNode out = JSON.objectNode();
            for (String a : r.query.getOrDefault("addresses", "").split(",")) {
                if (!a.isBlank()) out.put(a.trim(), state.blacklist.contains(addr(a.trim())));
            }
            return out;
        });

        // Push (WalletPushApi): the subscription is kept per device; the digest is that of what was posted.
        router.post("wallet-push.api.example", "subscribe", r -> {
            String device = r.body.has("mobileToken") ? r.body.get("mobileToken").asText() : r.body.path("cid").asText();
            state.pushSubscriptions.put(device, r.body.toString());
            return JSON.objectNode();
        });
        router.get("wallet-push.api.example", "digest/{deviceId}", r -> {
            String body = state.pushSubscriptions.get(r.param("deviceId"));
            return JSON.objectNode().put("digest", body == null ? "" : Numeric.toHexStringNoPrefix(Hash.sha256(body.getBytes(StandardCharsets.UTF_8))));
        });

        // Tx gateway (Web3TxApi): the same node; a transaction the node already has gives its hash again.
        router.post("tx-gateway.api.example", "{chainId}/{channel}", r -> {
            String raw = r.body.path("rawTransaction").asText();
            State.Chain c = state.chain(r.chainId());
            String hash = Hash.sha3(raw.toLowerCase(Locale.ROOT));
            try {
                return JSON.objectNode().put("transactionHash", c.txs.containsKey(hash) ? hash : rpc.sendRawTransaction(c, raw));
            } catch (JsonRpc.RpcError e) {
                throw new Router.HttpError(400, e.getMessage());
            }
        });

        // Prices (AlbeRioApi, TokensPricesRepositoryImpl): token address -> price in the asked fiat currency. A path of
        // one segment on the wallet host, so added last: the longer wallet routes above match first.
        router.get("wallet.api.example", "{chainId}", r -> {
            if (r.path.replaceAll("^/+|/+$", "").contains("/")) throw new Router.HttpError(404, "no route for GET " + r.path);
            State.Chain c = state.chain(r.chainId());
            List<String> all = new ArrayList<>(c.tokens.keySet());
            all.add(State.NATIVE);
            return prices(state, c, all, r.query.getOrDefault("currency", "USD"));
        });
        router.post("wallet.api.example", "{chainId}", r -> {
            if (r.path.replaceAll("^/+|/+$", "").contains("/")) throw new Router.HttpError(404, "no route for POST " + r.path);
            List<String> tokens = new ArrayList<>();
            r.body.path("tokens").forEach(t -> tokens.add(t.asText()));
            return prices(state, state.chain(r.chainId()), tokens, r.body.path("currency").asText("USD"));
        });
    }

    private static String checkUrl(String name) {
        return "https://domains.api.example/v2.0/lookup?name=" + name;
    }

    static ObjectNode token(State.Chain c, State.Token t, String tag, State state) {
        ObjectNode out = JSON.objectNode().put("chainId", c.id).put("address", t.address).put("name", t.name)
                .put("decimals", t.decimals).put("symbol", t.symbol).putNull("logoURI");
        out.putArray("tags").add(tag);
        ArrayNode providers = out.putArray("providers");
        // No provider lists a contract that is only on the chain.
        if (t.listed) state.providers.forEach(p -> providers.add(p.get("name")));
        return out;
    }

    /** A CustomTokenResponse: the token with the providers listing it. */
    private static ObjectNode customToken(State.Chain c, State.Token t, State state) {
        ObjectNode out = JSON.objectNode().put("address", t.address).put("chainId", c.id).put("name", t.name)
                .put("symbol", t.symbol).put("decimals", t.decimals).putNull("logoURI");
        ArrayNode providers = out.putArray("providers");
        ArrayNode tags = out.putArray("tags");
        // No provider lists a contract that is only on the chain.
        if (t.listed) state.providers.forEach(p -> {
            providers.add(p.get("name"));
            tags.addObject().put("provider", p.get("name").asText()).put("value", t == c.nativeToken ? "native" : "tokens");
        });
        return out;
    }

    private static ObjectNode knownTokens(State state, long chainId, List<String> addresses) {
        ObjectNode out = JSON.objectNode();
        State.Chain c = state.chain(chainId);
        for (String a : addresses) {
            State.Token t = c.tokens.get(addr(a.trim()));
            if (t != null) out.set(t.address, token(c, t, "tokens", state));
        }
        return out;
    }

    private static ObjectNode prices(State state, State.Chain c, List<String> tokens, String currency) {
        BigDecimal rate = state.fiatRates.get(currency.toUpperCase(Locale.ROOT));
        if (rate == null) throw new Router.HttpError(400, "unsupported currency " + currency);
        ObjectNode out = JSON.objectNode();
        for (String a : tokens) {
            State.Token t = addr(a).equals(State.NATIVE) ? c.nativeToken : c.tokens.get(addr(a));
            if (t != null) out.put(t.address, t.usdPrice.multiply(rate).stripTrailingZeros().toPlainString());
        }
        return out;
    }

    private static final BigInteger UNLIMITED = BigInteger.TWO.pow(256).subtract(BigInteger.ONE);

    private static ObjectNode balances(State state, State.Chain c, List<String> tokens, String spender, String wallet) {
        ObjectNode out = JSON.objectNode();
        for (String a : tokens) {
            String address = addr(a);
            State.Token t = c.tokens.get(address);
            if (address.equals(State.NATIVE)) {
                // The coin is spent without an approval: its allowance has no limit.
                out.putObject(address).put("balance", c.eth(wallet).toString()).put("allowance", UNLIMITED.toString());
            } else if (t != null) {
                out.putObject(address).put("balance", t.balance(wallet).toString())
                        .put("allowance", t.allowance(wallet, spender).toString());
            }
        }
        return out;
    }
}
