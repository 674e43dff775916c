/*
 * Sets up a default-avatar row. A tap anywhere on the row's root reports null to the selection
 * handler, and each later bind runs SelectionCheckboxUpdater to sync the checkbox with the bound
 * item.
 */
package addressbook.adapters

import io.lanrerex.android.addressbook.picker.ItemSelectedHandler
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemDefaultAvatarBinding
import app.addressbook.inject.DefaultAvatarItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PickerItemBinder(
    private val onItemSelected: ItemSelectedHandler,
) : (AdapterDelegateViewBindingViewHolder<DefaultAvatarItem, ItemDefaultAvatarBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DefaultAvatarItem, ItemDefaultAvatarBinding>) {
        // The listener is set once per holder, not on each bind, and passes null rather than the
        // bound item.
        holder.binding.root.setOnClickListener { onItemSelected(null) }
        holder.bind(SelectionCheckboxUpdater(holder))
    }
}
