/*
 * Forwards a click to the callback's onAttach, passing whatever item the holder holds at click
 * time.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class CallbackClickListener(
    private val callback: Callback,
    private val holder: AdapterDelegateViewBindingViewHolder<CellItem, *>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.onAttach(holder.item)
    }
}
