/*
 * Routes a click by kind to the period selector or to the ledger screen's view model.
 */
package app.ui.gas

import android.view.View
import io.lanrerex.android.design.customViews.PeriodSelectorView
import io.lanrerex.android.presentation.ui.ledger.LedgerStateFragment

class ViewClickHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Passes the clicked view itself, so the selector can tell which item was tapped.
            0 -> (target as PeriodSelectorView).onItemClick(v)
            else -> {
                // Any kind other than 0 assumes a LedgerStateFragment target and closes through
                // its view model.
                val viewModel = (target as LedgerStateFragment).viewModel.value
                viewModel.onCloseClick()
            }
        }
    }
}
