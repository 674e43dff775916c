/*
 * Navigation directions to the web view destination, passing raw HTML under the "html" argument
 * key.
 */
package app.videoplayer

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToWebView(private val html: String) : NavDirections {
    override val actionId: Int = R.id.toWebView

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("html", html)
        }
}
