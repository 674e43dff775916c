/*
 * Stand-in for the app's NFT server (not the real service), written from the app's NftApi and its
 * model (NftApiItem): the chains it serves and an address's ERC-721 tokens, answered from the
 * owners in State, which change only when a signed transfer is mined (JsonRpc).
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;


import static stubs.server.State.JSON;
import static stubs.server.State.addr;

final class Nfts {

    private Nfts() {}

    static void register(Router router, State state) {
        // NftApi.getSupportedChains (NftRepositoryImpl): every chain of the state.
        router.get("wallet.api.example", "v1/nft/supportedchains", r -> state.chains.keySet());
        // NftApi.getNftsByAddress: the tokens that the address owns on the asked chains, newest first.
        router.get("wallet.api.example", "v1/nft/byaddress", r -> {
            String owner = addr(r.query.getOrDefault("address", ""));
            ObjectNode out = JSON.objectNode();
            ArrayNode assets = out.putArray("assets");
            for (String id : r.query.getOrDefault("chainIds", "").split(",")) {
                if (id.isBlank()) continue;
                State.Chain c = state.chain(Long.parseLong(id.trim()));
                for (State.NftContract n : c.nfts.values()) {
                    n.tokens.values().stream().filter(t -> t.owner.equals(owner))
                            .forEach(t -> assets.insert(0, asset(c, n, t)));
                }
            }
            return out;
        });
    }

    private static ObjectNode asset(State.Chain c, State.NftContract n, State.NftToken t) {
        ObjectNode a = JSON.objectNode().put("id", t.id).put("chainId", c.id).put("token_id", t.tokenId.toString())
                .put("name", t.name).put("image_url", t.imageUrl).put("image_preview_url", t.imageUrl)
                .put("image_thumbnail_url", t.imageUrl).put("image_original_url", t.imageUrl)
                .putNull("animation_url").putNull("animation_original_url").putNull("last_sale")
                .putNull("permalink").putNull("description").putNull("creator").put("priority", 0).putNull("provider");
        a.putObject("asset_contract").put("address", n.address).put("name", n.name).put("schema_name", "ERC721");
        a.putObject("collection").put("name", n.name).putNull("description").put("slug", n.slug)
                .put("image_url", t.imageUrl).putNull("image_original_url").putNull("large_image_url");
        ArrayNode traits = a.putArray("traits");
        t.traits.forEach((type, value) -> traits.addObject().put("trait_type", type).put("value", value).putNull("display_type"));
        return a;
    }

}
