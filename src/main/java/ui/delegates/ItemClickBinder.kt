/*
 * Wires a settings switch row once given its view holder. Row taps report the item id and the
 * switch state. Touches on the switch are forwarded to the row. Binding is delegated to
 * SettingSwitchBinder, which gets the listener that writes toggles back into the item and the
 * popup callback.
 */
package ui.delegates

import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding
import popup.MessageDialogRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

fun ItemClickBinder(
    itemClickListener: (MessageDialogRequest) -> Unit,
    switchChangeListener: (Int, Boolean) -> Unit
): (Any) -> Unit = { obj ->
    @Suppress("UNCHECKED_CAST")
    val delegate = obj as AdapterDelegateViewBindingViewHolder<SettingItem, ItemSettingSwitchBinding>
    val checkedListener = SettingSwitchCheckListener(delegate)
    val clickListener = SettingSwitchClickListener(delegate, switchChangeListener)

    delegate.itemView.setOnClickListener(clickListener)
    delegate.binding.toggleSwitch.setOnTouchListener(SettingSwitchTouchListener(delegate))
    delegate.bind(SettingSwitchBinder(delegate, checkedListener, itemClickListener))
}
