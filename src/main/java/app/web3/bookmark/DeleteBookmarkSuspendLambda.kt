/*
 * Removes the bookmark through the view model's repository, posts a removal popup, then reloads
 * once the update call has returned.
 */
package app.web3.bookmark

import io.lanrerex.android.R
import popup.PopupMessageConfig

suspend fun deleteBookmark(viewModel: Web3CatalogViewModel, url: String) = with(viewModel) {
        nameRepository.updateBookmark(url, removeBookmark = true)
        val messageConfig = PopupMessageConfig(
            message = application.getString(R.string.web3_bookmark_removed),
            iconRes = io.lanrerex.android.R.id.bottomNavigationView
        )
        postMessage(messageConfig)
        reload()
    }
