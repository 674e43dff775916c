package app.ui.tasks

import app.ui.stories.PromptController
import com.airbnb.lottie.utils.Utils
import java.io.InputStream

/**
 * Kind 0 passes an InputStream payload to Utils.closeQuietly; any other kind marks a PromptState payload as not
 * showing.
 */
class PayloadRunnable(val kind: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> Utils.closeQuietly(payload as InputStream)
            else -> { (payload as PromptController.PromptState).visibility = PromptController.Visibility.NotShowing }
        }
    }
}
