/*
 * Runs one of two deferred UI actions when executed, choosing by kind and casting target to match.
 * Kind 0 shows the soft keyboard for a view.
 */
package app.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.stories.PromptController

class DeferredAction(
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as View
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(view, 0)
            }

            else -> (target as PromptController.PromptState).refresh()
        }
    }
}
