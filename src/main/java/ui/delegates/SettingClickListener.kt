/*
 * Reports a tapped setting row by its item id. It reads holder.item at click time, so a recycled
 * holder reports the row it shows now.
 */
package ui.delegates

import android.view.View
import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SettingClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<SettingItem, CellSettingBinding>,
    private val clickListener: (itemId: Int) -> Unit
): View.OnClickListener {
    override fun onClick(v: View?) {
        clickListener(holder.item.id)
    }
}
