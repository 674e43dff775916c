/*
 * Clears focus from the owner's fromAlroNix edit text on the Next or Done keyboard action,
 * whichever field raised it.
 */
package app.swap2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class ClearFocusOnDoneListener(
    private val owner: SwapController
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            owner.binding.fromAlroNix.editText.clearFocus()
        }
        // False leaves the action unconsumed, so the view's default handling still runs.
        return false
    }
}
