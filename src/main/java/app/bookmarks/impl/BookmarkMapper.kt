/*
 * Turns stored bookmarks and configured bookmarks into list items, using the bookmark's URL as
 * both the link and the subtitle.
 */
package app.bookmarks.impl

import app.bookmarks.BookmarkEntity
import app.util4.FaviconLoader
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.web3_browser.impl.model.BookmarksConfig
import javax.inject.Inject
import ui.listing.ImageTitleItem

class BookmarkMapper @Inject constructor(
    private val imageLoader: FaviconLoader,
) {
    /**
     * Stored entities already hold a favicon URL, so no loader call is made here.
     */
    fun mapEntity(entity: BookmarkEntity): ImageTitleItem = ImageTitleItem(
        image = Image.ofUrl(entity.faviconUrl),
        url = entity.url,
        title = entity.title,
        subtitle = entity.url
    )

    /**
     * Configured bookmarks carry no favicon, so one is looked up from the URL through the injected
     * loader, with the flag false.
     */
    fun mapBookmark(entity: BookmarksConfig.Bookmark): ImageTitleItem = entity.url.let { url ->
        ImageTitleItem(
            image = Image.ofUrl(imageLoader.getFaviconUrl(url, false)),
            url = url,
            title = entity.title,
            subtitle = url
        )
    }

}
