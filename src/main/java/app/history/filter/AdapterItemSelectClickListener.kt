package app.history.filter

import android.view.View
import xl.a_2

internal class AdapterItemSelectClickListener(
    val callback: Any,
    val adapterDelegate: a_2,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind 0: filters button callback; otherwise a function receiving the bound item
        when (kind) {
            0 -> {
                (callback as HistoryFiltersButtonCallback).onButtonSelect(adapterDelegate.x() as HistoryFiltersButtonUiItem)
            }
            else -> {
                (callback as (Any?) -> Any?).invoke(adapterDelegate.x())
            }
        }
    }
}
