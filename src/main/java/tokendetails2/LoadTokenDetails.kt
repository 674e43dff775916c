/*
 * Loads chart data for the argument token on the view model's chain.
 */
package tokendetails2

suspend fun loadTokenDetails(viewModel: TokenDetailsViewModel) {
    viewModel.chartState.loadData(
        viewModel.chainRef,
        viewModel.arguments.tokenAddress
    )
}
