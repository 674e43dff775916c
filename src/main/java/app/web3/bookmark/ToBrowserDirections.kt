/*
 * Navigation directions to the browser destination. actionId is the toBrowser id, and arguments
 * packs the uri and three flags into a Bundle under keys that match the property names. The
 * receiving destination must read them with those same keys.
 */
package app.web3.bookmark

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class ToBrowserDirections(
  val uri: String,
  val fullscreen: Boolean,
  val withNavigation: Boolean,
  val withBookmark: Boolean,
) : NavDirections {
  override val actionId: Int
    get() = IdRes.toBrowser

  /**
   * A new Bundle is built on every access.
   */
  override val arguments: Bundle
    get() {
      return Bundle().apply {
        putString("uri", uri)
        putBoolean("fullscreen", fullscreen)
        putBoolean("withNavigation", withNavigation)
        putBoolean("withBookmark", withBookmark)
      }
    }

  override fun toString(): String =
    "ToBrowser(uri=$uri, fullscreen=$fullscreen, withNavigation=$withNavigation, withBookmark=$withBookmark)"
}
