/*
 * Wraps an optional view callback as a plain function, doing nothing when absent.
 */
package portfolio.ui

import android.view.View

internal class ViewClickAction(
    val onClick: ((View) -> Unit)?
) : (View) -> Unit {

    override fun invoke(view: View) {
        onClick?.invoke(view)
    }
}
