/*
 * Retrofit endpoint that fetches the bookmarks configuration JSON as BookmarksConfig.
 */
package app.bookmarks.api

import retrofit2.http.GET
import io.lanrerex.android.data.web3_browser.impl.model.BookmarksConfig

interface BookmarkApi {

    @GET(".cfg/bookmarks.json")
    suspend fun loadBookmarks(): BookmarksConfig
}
