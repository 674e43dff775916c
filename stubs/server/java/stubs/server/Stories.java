/*
 * Stand-in for the Peltedor stories service (not the real service), written from the app's stories
 * SDK stand-in and the SDK's endpoint in the tree (EndpointConstants.peltedorListEndpoint): the
 * story groups of a token, answered from State.
 */
package stubs.server;

import static stubs.server.State.JSON;

final class Stories {

    private Stories() {}

    static void register(Router router, State state) {
        // The story list (POST with the SDK's request payload): the groups stored for the token.
        router.post("api.peltedor.io", "stories/{token}", r ->
                JSON.objectNode().set("groups", JSON.arrayNode().addAll(state.storyGroups.getOrDefault(r.param("token"), java.util.List.of()))));
    }
}
