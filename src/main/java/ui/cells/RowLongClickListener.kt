/*
 * Long-click listener that passes the clicked view and the holder's current item, cast to T, to an
 * optional callback.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class RowLongClickListener<in T>(
    private val delegate: AdapterDelegateViewBindingViewHolder<*, *>,
    private val longClickListener: ((View, T) -> Unit)?,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        longClickListener?.invoke(v, delegate.item as T)

        // The long click is always consumed, even when there is no callback.
        return true
    }
}
