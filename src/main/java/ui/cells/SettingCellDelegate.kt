/*
 * Sets up a setting row once per holder: taps anywhere on the row go to SettingClickListener, and
 * SettingBinder fills the views on each bind.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellSettingBinding

class SettingCellDelegate(
    private val enabled: Boolean,
    private val onToggle: (Int, Boolean) -> Unit,
) : (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<Any, CellSettingBinding>) -> Unit {

    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<Any, CellSettingBinding>) {
        // The switch must not handle touches itself; otherwise it could flip without going through
        // the row's listener and onToggle.
        adapter.binding.itemSettingSwitchView.isClickable = false

        adapter.itemView.setOnClickListener(
            SettingClickListener(
                adapter = adapter,
                enabled = enabled,
                onToggle = onToggle
            )
        )

        adapter.bind(SettingBinder(adapter))
    }
}
