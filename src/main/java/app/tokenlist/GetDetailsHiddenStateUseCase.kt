package app.tokenlist

import app.network.NetworkConfig
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState
import popup.ActionMenuItem

/**
 * A token's hidden state for the wallet, and the hide/unhide entry of its options menus
 * (implemented by tokens.flows.DetailsHiddenStateUseCaseImpl).
 */
interface GetDetailsHiddenStateUseCase {

    suspend fun getHiddenState(
        network: NetworkConfig,
        contractAddress: String,
        walletAddress: String,
    ): TokenDetailsHiddenState

    /** Null for the network's native coin, which can't be hidden. */
    suspend fun getPopupMenuItemForHiddenState(
        itemId: Int,
        contractAddress: String,
        walletAddress: String,
        network: NetworkConfig,
    ): ActionMenuItem?
}
