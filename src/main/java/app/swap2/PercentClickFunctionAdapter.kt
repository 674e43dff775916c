/*
 * Forwards the chosen percent option straight to the presets view model's onPercentClicked and
 * does nothing else.
 */
package app.swap2

import io.lanrerex.android.design.customViews.AmountInputPercentView.PercentOption

internal class PercentClickFunctionAdapter(private val receiver: PresetsQueryViewModel) :
    Function1<PercentOption, Unit> {
    override fun invoke(p1: PercentOption) {
        with(receiver) {
            onPercentClicked(p1)
        }
    }
}
