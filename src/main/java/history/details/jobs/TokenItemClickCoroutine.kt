/*
 * Fetches a value for the address and the screen's chain from the portfolio repository, then
 * stores it as this token's hidden state in the network repository.
 */
package history.details.jobs

import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel
import ui.cells.TokenValueCell

class TokenItemClickCoroutine(
    private val viewModel: HistoryDetailsViewModel,
    private val address: String,
    private val token: TokenValueCell
) {

    suspend fun run() {
        val hidden = viewModel.portfolioRepository.fetchHistory(address, viewModel.arguments.chainId)

        viewModel.networkRepository.updateHiddenState(viewModel.arguments.chainId, token.address, hidden)
    }
}
