/*
 * Looks up a token by chain and address and, if one is found, makes it the history token filter. A
 * failed lookup leaves the current filter untouched.
 */
package history3

import app.network.NetworkConfig
import io.lanrerex.android.domain.history.api.model.HistoryTokenFilter
import io.lanrerex.android.feature.history.impl.list.HistoryListViewModel

class TokenSelectedCoroutine(
    private val chainId: Int,
    private val viewModel: HistoryListViewModel,
    private val tokenAddress: String
) {
    suspend operator fun invoke() {
        val token = viewModel.tokensRepository.getTokensByChain(NetworkConfig.fromChainId(chainId), tokenAddress)
        if (token != null) {
            // The chain id and address are taken from the found token, not from the constructor
            // arguments.
            val asset = HistoryTokenFilter(chainId = token.chainId, tokenAddress = token.address, symbol = token.shortName, name = token.name)
            viewModel.filtersController.setTokenFilter(asset)
        }
    }
}
