/*
 * Writes switch toggles back into the bound SettingItem by changing its isChecked in place. The
 * model then tracks the switch without going through the adapter, and the field is written only
 * when it differs.
 */
package ui.delegates

import android.widget.CompoundButton
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SettingSwitchCheckListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<SettingItem, *>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val item = delegate.item
        if (item.isChecked != isChecked) {
            item.isChecked = isChecked
        }
    }
}
