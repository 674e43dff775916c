package app.bookmarks.api

import fg0.f_2
import io.lanrerex.android.data.web3_browser.impl.model.BookmarksConfig

/**
 * Loads the entire bookmarks configuration as one BookmarksConfig per call.
 */
interface BookmarkApi {

    @f_2(".cfg/bookmarks.json")
    suspend fun loadBookmarks(): BookmarksConfig
}
