package app.videoplayer

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToWebView(private val html: String) : NavDirections {
    override fun getActionId(): Int = R.id.toWebView

    /**
     * The markup is passed whole under the html key, not as a URL.
     */
    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("html", html)
        }
}
