/*
 * A navigation action to the browser destination that carries its four settings as arguments.
 */
package app.web3search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToBrowser(
    val uri: String,
    val fullscreen: Boolean,
    val withNavigation: Boolean,
    val withBookmark: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.toBrowser

    /**
     * A new Bundle is built on each read, keyed by the property names.
     */
    override val arguments: Bundle get() = bundleOf(
        "uri" to uri,
        "fullscreen" to fullscreen,
        "withNavigation" to withNavigation,
        "withBookmark" to withBookmark,
    )
}
