package ui.cells

import android.view.View
import xl.a_2

internal class RowLongClickListener<in T>(
    private val delegate: a_2<*, *>,
    private val longClickListener: ((View, T) -> Unit)?,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        longClickListener?.invoke(v, delegate.x() as T)

        // Returns true even when no listener is set, so the long press is always consumed and no
        // click follows.
        return true
    }
}
