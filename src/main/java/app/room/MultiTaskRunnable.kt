/*
 * Dispatches on mode. Zero calls j() on a query and then throws. Any other mode treats owner,
 * argument and extra as a setting-cell holder, a click callback and its item. It then flips the
 * cell's switch, reports the new state and sets the row clickable.
 */
package app.room

import adapters.BindingViewHolder
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.android.material.materialswitch.MaterialSwitch
import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import ui.cells.ItemModel

class MultiTaskRunnable(
    val owner: Any?,
    val argument: Any?,
    val extra: Any?,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val query = argument as SupportSQLiteQuery
                query.j()
                // this branch always fails after reading the query
                throw NullPointerException()
            }

            else -> {
                // Each cast throws ClassCastException if the fields were filled for the other
                // mode.
                val holder = owner as BindingViewHolder
                @Suppress("UNCHECKED_CAST")
                val onItemClick = argument as Function2<String, Boolean, Unit>
                val item = extra as ItemModel

                val binding = holder.binding as CellSettingBinding

                val switchView: MaterialSwitch = binding.itemSettingSwitchView
                // The switch toggles relative to its current state, so a second run flips it back.
                switchView.isChecked = !switchView.isChecked

                // The switch is read after the toggle, so a switch that was off passes true to the
                // callback.
                onItemClick(item.id, binding.itemSettingSwitchView.isChecked)

                holder.itemView.isClickable = true
            }
        }
    }
}
