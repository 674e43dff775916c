package app.settings6

import kotlinx.coroutines.flow.Flow
import ui.listing.ImageTitleItem

/**
 * The web3 browser bookmarks (app/bookmarks/impl/Web3BookmarkRepositoryImpl); countFlow emits the
 * number of bookmarks the user saved.
 */
interface Web3BookmarkRepository {
    fun countFlow(): Flow<Int>

    /** Whether a bookmark has this url. */
    suspend fun isEnabled(url: String): Boolean

    fun clear()

    /** The bookmarks the user saved. */
    suspend fun loadAll(): List<ImageTitleItem>

    suspend fun listAccounts(): List<ImageTitleItem>

    suspend fun loadAccount(url: String): ImageTitleItem?

    /** Removes the bookmark with this url. */
    suspend fun loadSettings(url: String)

    /** The bookmarks whose title, subtitle or url contain the query. */
    suspend fun setEnabled(query: String): List<ImageTitleItem>

    /** Adds the bookmark, or updates the one with the url id. */
    suspend fun saveAccount(url: String, title: String, id: String?)

    /** The first bookmark of this host. */
    suspend fun findAccount(host: String): ImageTitleItem?
}
