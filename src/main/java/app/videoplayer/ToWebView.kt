package app.videoplayer

import android.os.Bundle
import app.navigation.args.g0_2
import io.lanrerex.android.R

data class ToWebView(private val html: String) : g0_2 {
    override fun getActionId(): Int = R.id.toWebView

    /**
     * The markup is passed whole under the html key, not as a URL.
     */
    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("html", html)
        }
}
