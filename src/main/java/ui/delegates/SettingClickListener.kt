package ui.delegates

import android.view.View
import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import xl.a_2

class SettingClickListener(
    private val holder: a_2<SettingItem, CellSettingBinding>,
    private val clickListener: (itemId: Int) -> Unit
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The id is read at click time, not when attached.
        clickListener(holder.x().id)
    }
}
