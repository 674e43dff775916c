/*
 * Sets up a setting cell once for each view holder. Clicks go to SettingClickListener with the
 * row's id, and SettingBinder fills the cell each time it is bound.
 */
package ui.delegates

import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ActivityActionBinder(
    private val clickListener: (itemId: Int) -> Unit
): (AdapterDelegateViewBindingViewHolder<SettingItem, CellSettingBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingItem, CellSettingBinding>) {
        holder.itemView.setOnClickListener(SettingClickListener(holder, clickListener))
        holder.bind(SettingBinder(holder))
    }
}
