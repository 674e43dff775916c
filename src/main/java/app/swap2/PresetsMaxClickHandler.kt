/*
 * Treats a max click as choosing 100 percent: it ignores the passed string and calls
 * onPercentClicked with P100.
 */
package app.swap2

import io.lanrerex.android.design.customViews.AmountInputPercentView.PercentOption

internal class PresetsMaxClickHandler(private val owner: SwapController) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        with(owner.presetsViewModel) {
            onPercentClicked(PercentOption.P100)
        }
    }
}
