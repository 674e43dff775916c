/*
 * Sets up each option row's view holder. The row click goes to an AdapterItemClickListener built
 * from the dismiss listener, the holder and 1, and binding is handed to OptionItemBinder. Both are
 * installed once per holder, not once per bound item.
 */
package popup

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.history.filter.AdapterItemClickListener
import io.lanrerex.android.core.ui.databinding.ItemOptionPopupMenuBinding

internal class OptionClickAdapter(
    private val dismissOnSelect: DismissOnSelectListener
) : (AdapterDelegateViewBindingViewHolder<ActionMenuItem, ItemOptionPopupMenuBinding>) -> Unit {

    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<ActionMenuItem, ItemOptionPopupMenuBinding>) {
        adapterDelegate.itemView.setOnClickListener(
            AdapterItemClickListener(dismissOnSelect, adapterDelegate, 1)
        )
        adapterDelegate.bind(OptionItemBinder(adapterDelegate))
    }
}
