package app.analytics2

/**
 * Lists accounts from the bookmark repository; the result is discarded.
 */
internal class MainActivityViewModel19Job(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        viewModel.web3BookmarkRepository.listAccounts()
    }
}
