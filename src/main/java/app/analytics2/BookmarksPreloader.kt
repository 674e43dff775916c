/*
 * A suspend function object that ignores its scope and has the bookmark repository list accounts.
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope

internal class BookmarksPreloader(
    private val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.web3BookmarkRepository.listAccounts()
    }
}
