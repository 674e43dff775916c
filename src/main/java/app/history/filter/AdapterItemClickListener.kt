package app.history.filter

import android.view.View
import popup.ActionMenuItem
import xl.a_2

internal class AdapterItemClickListener(
    val callback: Any,
    val adapterDelegate: a_2,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind 0: filters button callback; otherwise a function receiving the menu item's action
        when (kind) {
            0 -> {
                (callback as HistoryFiltersButtonCallback).onButtonClick(adapterDelegate.x() as HistoryFiltersButtonUiItem)
            }
            else -> {
                (callback as (Any?) -> Any?).invoke((adapterDelegate.x() as ActionMenuItem).action)
            }
        }
    }
}
