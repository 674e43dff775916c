package app.web3.bookmark

import app.navigation3.ToAddWalletOptions

/**
 * Where the web3 catalog leads.
 */
object Web3CatalogFragmentDirections {
    fun toBrowser(uri: String, fullscreen: Boolean, withNavigation: Boolean, withBookmark: Boolean) =
        ToBrowserDirections(uri, fullscreen, withNavigation, withBookmark)

    fun toEditBookmarks(url: String) = ToEditBookmarksDirections(url)

    fun toNews(newsSection: String) = ToNewsDirections(newsSection)

    fun toAddWalletOptions(isWholeMenuAvailable: Boolean) = ToAddWalletOptions(isWholeMenuAvailable)
}
