/*
 * Updates spenders through the view model's spender repository, nothing more.
 */
package app.analytics2

private suspend fun pollingSpendersRefresh(viewModel: PollingViewModel) {
    viewModel.spenderRepository.updateSpenders()
}
