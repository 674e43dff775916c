/*
 * Handles a settings row click by reporting the item's id and a switch state to onToggle. It
 * reports right away, or after a delay for switch items when showSwitch is set.
 */
package ui.cells

import android.view.View
import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class SettingClickListener<in T : ItemModel>(
    private val delegate: AdapterDelegateViewBindingViewHolder<*, *>,
    private val showSwitch: Boolean,
    private val onToggle: (id: Int?, switchState: Boolean?) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        val item = delegate.item as T
        val itemId: Int?
        val switchValue: Boolean?

        if (item is SwitchItem) {
            if (showSwitch) {
                delegate.itemView.apply {
                    // Clicks are disabled before posting so repeat taps don't post more runnables,
                    // and the early return leaves any onToggle call to SettingToggleRunnable after
                    // 250 ms.
                    isClickable = false
                    postDelayed(SettingToggleRunnable(delegate, onToggle, item), 250)
                }
                return
            } else {
                val switchView = (delegate.binding as CellSettingBinding).itemSettingSwitchView
                // The switch is flipped first and its new state is reported; for example, an
                // unchecked switch becomes checked and onToggle gets (id, true).
                switchView.isChecked = !switchView.isChecked
                itemId = item.id
                switchValue = switchView.isChecked
            }
        } else {
            itemId = item.id
            switchValue = false
        }

        onToggle.invoke(itemId, switchValue)
    }
}
