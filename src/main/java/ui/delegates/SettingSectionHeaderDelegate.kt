/*
 * Sets up section header rows by registering only SettingSectionHeaderBinder, with no listeners.
 */
package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemSettingSectionHeaderBinding

object SettingSectionHeaderDelegate :
    (AdapterDelegateViewBindingViewHolder<SectionHeaderItem, ItemSettingSectionHeaderBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SectionHeaderItem, ItemSettingSectionHeaderBinding>) {
        // The binder reads holder.item when run, so one binder per holder serves every item bound
        // later.
        holder.bind(SettingSectionHeaderBinder(holder))
    }
}
