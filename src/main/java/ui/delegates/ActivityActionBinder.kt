package ui.delegates

import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import xl.a_2

class ActivityActionBinder(
    private val clickListener: (itemId: Int) -> Unit
): (a_2<SettingItem, CellSettingBinding>) -> Unit {
    /**
     * Attaches the click listener once here; SettingBinder then fills the views on each bind.
     */
    override fun invoke(holder: a_2<SettingItem, CellSettingBinding>) {
        holder.e.setOnClickListener(SettingClickListener(holder, clickListener))
        holder.w(SettingBinder(holder))
    }
}
