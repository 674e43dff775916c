package customtokens

import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import ui.cells.HiddenTokenItem

/**
 * The wallet's hidden tokens of one network (all networks for a null one), as the hidden tokens
 * list shows them (implemented by app.hiddentokens.HiddenTokensUseCaseImpl).
 */
interface HiddenTokensUseCase {
    fun getItems(walletAddress: String, chain: NetworkConfig?): Flow<List<HiddenTokenItem>>
}
