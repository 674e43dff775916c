/*
 * Fetches the config through the view model's config repository, nothing more.
 */
package app.analytics2

private suspend fun pollingConfigRefresh(viewModel: PollingViewModel) {
    viewModel.configRepository.fetchConfig()
}
