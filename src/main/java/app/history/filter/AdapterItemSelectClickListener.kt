/*
 * Select counterpart of the item click listener: with kind 0 a filters button item goes to
 * onButtonSelect, and with any other kind the whole bound item, not an action, is passed to the
 * function callback.
 */
package app.history.filter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class AdapterItemSelectClickListener(
    val callback: Any,
    val adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind 0: filters button callback; otherwise a function receiving the bound item
        when (kind) {
            0 -> {
                (callback as HistoryFiltersButtonCallback).onButtonSelect(adapterDelegate.item as HistoryFiltersButtonUiItem)
            }
            else -> {
                (callback as (Any?) -> Any?).invoke(adapterDelegate.item)
            }
        }
    }
}
