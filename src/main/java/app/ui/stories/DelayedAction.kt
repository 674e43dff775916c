/*
 * Runs one deferred view action chosen by type: type 0 hides a prompt state's view, type 1 shows a
 * playback holder's content view, and any other type stops a WebView.
 */
package app.ui.stories

import android.view.View
import android.webkit.WebView
import app.ui.playback.PlaybackHolder

class DelayedAction(private val type: Int, private val target: Any): Runnable {

    override fun run() {
        when (type) {
            0 -> (target as PromptController.PromptState).view.visibility = View.GONE
            1 -> (target as PlaybackHolder).contentView.visibility = View.VISIBLE
            else -> (target as WebView).stopLoading()
        }
    }
}
