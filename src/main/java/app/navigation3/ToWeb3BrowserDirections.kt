/*
 * Navigates to the web3 browser with a URI string and three display flags, all written to the
 * Bundle under their property names. equals, hashCode and toString use all four values.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToWeb3BrowserDirections(
    val uri: String,
    val fullscreen: Boolean,
    val withNavigation: Boolean,
    val withBookmark: Boolean,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toWeb3Browser

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The uri is stored as a plain string, with no parsing or checking at this point.
            result.putString("uri", this.uri)
            result.putBoolean("fullscreen", this.fullscreen)
            result.putBoolean("withNavigation", this.withNavigation)
            result.putBoolean("withBookmark", this.withBookmark)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToWeb3BrowserDirections) return false
        if (uri != other.uri) return false
        if (fullscreen != other.fullscreen) return false
        if (withNavigation != other.withNavigation) return false
        if (withBookmark != other.withBookmark) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + uri.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false. So two instances differing only
        // in fullscreen contribute different values at this step.
        result = 31 * result + fullscreen.hashCode()
        result = 31 * result + withNavigation.hashCode()
        result = 31 * result + withBookmark.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToWeb3Browser(uri=$uri, fullscreen=$fullscreen, withNavigation=$withNavigation," +
            " withBookmark=$withBookmark)"
    }
}
