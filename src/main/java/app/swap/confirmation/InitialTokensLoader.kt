/*
 * Looks up the quote's from-token and to-token for the wallet account, in that order. It publishes
 * them together as one pair.
 */
package app.swap.confirmation

class InitialTokensLoader (
    private val viewModel: SwapConfirmationViewModel
) {
    suspend fun run() {
        val tokenQuery = viewModel.getTokenUseCase
        val fromAddress = viewModel.quote.fromTokenAddress
        // If either lookup returns null, the method returns early and `selectedTokens` keeps its
        // previous value. A pair is never half filled.
        val fromToken = tokenQuery.queryTokens(viewModel.walletAccount, fromAddress)
            ?: return
        val toAddress = viewModel.quote.toTokenAddress
        val toToken = tokenQuery.queryTokens(viewModel.walletAccount, toAddress)
            ?: return
        viewModel.selectedTokens.value = SwapConfirmationViewModel.TokenPair(fromToken, toToken)
    }
}
