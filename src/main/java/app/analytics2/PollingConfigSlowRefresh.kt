/*
 * Makes one config fetch through the view model's config repository.
 */
package app.analytics2

private suspend fun pollingConfigSlowRefresh(viewModel: PollingViewModel) {
    viewModel.configRepository.fetchConfig()
}
