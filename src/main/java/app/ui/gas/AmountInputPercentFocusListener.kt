/*
 * Clears the percent selection on every focus change, whether focus was gained or lost.
 */
package app.ui.gas

import android.view.View
import io.lanrerex.android.design.customViews.AmountInputPercentView

class AmountInputPercentFocusListener(
    private val amountInputView: AmountInputPercentView
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        amountInputView.selectPercent(null)
    }
}
