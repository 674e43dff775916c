package ui.delegates

import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding
import popup.MessageDialogRequest
import xl.a_2

/**
 * Listeners are attached once per delegate. Touches on the switch are redirected to itemView, so
 * clickListener receives the taps.
 */
fun ItemClickBinder(
    itemClickListener: (MessageDialogRequest) -> Unit,
    switchChangeListener: (Int, Boolean) -> Unit
): (Any) -> Unit = { obj ->
    @Suppress("UNCHECKED_CAST")
    val delegate = obj as a_2<SettingItem, ItemSettingSwitchBinding>
    val checkedListener = SettingSwitchCheckListener(delegate)
    val clickListener = SettingSwitchClickListener(delegate, switchChangeListener)

    delegate.itemView.setOnClickListener(clickListener)
    delegate.Z.toggleSwitch.setOnTouchListener(SettingSwitchTouchListener(delegate))
    delegate.w(SettingSwitchBinder(delegate, checkedListener, itemClickListener))
}
