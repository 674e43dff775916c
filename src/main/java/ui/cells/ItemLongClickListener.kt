/*
 * Passes the bound item to the optional listener on long click, and its result, cast to Boolean,
 * marks the click as consumed.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ItemLongClickListener(
    val adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>,
    val listener: ((Any?) -> Any?)?
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // With no listener the long click reports false, so it is not consumed.
        return if (listener != null) listener.invoke(adapterDelegate.item) as Boolean else false
    }
}
