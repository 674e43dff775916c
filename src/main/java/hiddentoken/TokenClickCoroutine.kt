package hiddentoken

import kotlinx.coroutines.CoroutineScope
import ui.cells.TokenItem

/**
 * Suspend action that opens token history once it knows whether any history exists.
 */
class TokenClickCoroutine(
    private val viewModel: HiddenTokenListViewModel,
    private val token: TokenItem,
    private val address: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch finishes before navigation, so the screen opens with a known hasHistory flag.
        val withHistory =
            viewModel.portfolioRepository.fetchHistory(address = address, chainId = token.chainId)

        viewModel.navigator.openTokenHistory(
            chainId = token.chainId,
            address = token.address,
            hasHistory = withHistory
        )
    }
}
