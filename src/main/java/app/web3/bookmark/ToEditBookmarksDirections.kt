/*
 * Navigation directions to the edit-bookmarks destination, which pass the url and a fixed request
 * key in the arguments Bundle.
 */
package app.web3.bookmark

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class ToEditBookmarksDirections(
    val url: String
) : NavDirections {
    /**
     * This is declared in the body, so the generated equals, copy and componentN leave it out. The
     * hashCode override mixes it in, but because it is the same for every instance, equality still
     * depends on url alone.
     */
    val requestKey: String = "request_key_from_catalog"

    override val actionId: Int
        get() = IdRes.toEditBookmarks

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("url", url)
                putString("requestKey", requestKey)
            }
        }

    override fun hashCode(): Int = url.hashCode() * 31 + requestKey.hashCode()

    override fun toString(): String = "ToEditBookmarks(url=$url, requestKey=$requestKey)"
}
