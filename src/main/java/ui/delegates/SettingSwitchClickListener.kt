package ui.delegates

import android.view.View
import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding
import xl.a_2

class SettingSwitchClickListener(
    private val delegate: a_2<SettingItem, ItemSettingSwitchBinding>,
    private val clickListener: (Int, Boolean) -> Unit,
) : View.OnClickListener {

    /**
     * Sends the item id with the switch's current checked state, read from the view rather than
     * from the item.
     */
    override fun onClick(v: View?) {
        clickListener(
            delegate.x().id,
            delegate.Z.toggleSwitch.isChecked
        )
    }
}
