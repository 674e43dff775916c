package app.ui.tasks

import app.ui.stories.PromptController
import s5.h_2
import java.io.InputStream

/**
 * Kind 0 passes an InputStream payload to h_2.b; any other kind marks a PromptState payload as not
 * showing.
 */
class PayloadRunnable(val kind: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> h_2.b(payload as InputStream)
            else -> { (payload as PromptController.PromptState).visibility = PromptController.Visibility.NotShowing }
        }
    }
}
