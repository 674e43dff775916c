/*
 * Navigation directions to the popup menu dialog, carrying the item labels under "items" and the
 * close-on-select flag under "isCloseOnSelect".
 */
package app.videoplayer

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToPopupMenuDialog(
    private val items: Array<String>,
    private val isCloseOnSelect: Boolean = true,
) : NavDirections {
    override val actionId: Int get() = R.id.toPopupMenuDialog
    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            putStringArray("items", items)
            putBoolean("isCloseOnSelect", isCloseOnSelect)
        }
}
