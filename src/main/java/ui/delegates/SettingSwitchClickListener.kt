/*
 * Row click handler that passes the bound setting's id and the switch's checked state, read at
 * click time, to the callback. It never changes the switch itself.
 */
package ui.delegates

import android.view.View
import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SettingSwitchClickListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<SettingItem, ItemSettingSwitchBinding>,
    private val clickListener: (Int, Boolean) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        clickListener(
            delegate.item.id,
            delegate.binding.toggleSwitch.isChecked
        )
    }
}
