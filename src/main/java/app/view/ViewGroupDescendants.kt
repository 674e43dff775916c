/*
 * Yields every descendant of a group in depth-first pre-order, excluding the group itself.
 */
package app.view

import android.view.View
import android.view.ViewGroup

internal suspend fun SequenceScope<View>.yieldDescendants(root: ViewGroup) {
    // The child count is read once before the loop begins.
    val count = root.childCount
    for (i in 0 until count) {
        val child = root.getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            yieldDescendants(child)
        }
    }
}
