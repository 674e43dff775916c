package hiddentoken

import kotlinx.coroutines.CoroutineScope
import ui.cells.HiddenTokenItem as TokenItem

/**
 * Suspend action that opens token history once it knows whether any history exists.
 */
class TokenClickAction(
    private val viewModel: HiddenTokenListViewModel,
    private val token: TokenItem,
    private val address: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The read finishes before navigation, so the screen opens with a known hasHistory flag:
        // the wallet has stored profits on the token's network.
        val withHistory = viewModel.portfolioRepository
            .loadCachedTokens(viewModel.appSettingsRepository.walletAddress() ?: "", token.chainId).isNotEmpty()

        viewModel.navigator.openTokenHistory(
            chainId = token.chainId,
            address = token.address,
            hasHistory = withHistory
        )
    }
}
