package ui.delegates

import android.widget.CompoundButton
import xl.a_2

class SettingSwitchCheckListener(
    private val delegate: a_2<SettingItem, *>
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Writes the switch state into the item itself; an unchanged value is not reassigned.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val item = delegate.x()
        if (item.isChecked != isChecked) {
            item.isChecked = isChecked
        }
    }
}
