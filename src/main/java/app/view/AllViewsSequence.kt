/*
 * Yields a view first, then every descendant in depth-first pre-order if it is a group.
 */
package app.view

import android.view.View
import android.view.ViewGroup

internal suspend fun SequenceScope<View>.yieldAllViews(view: View) {
    yield(view)

    // A plain view has no children, so only the view itself is yielded.
    if (view is ViewGroup) {
        yieldDescendants(view)
    }
}
