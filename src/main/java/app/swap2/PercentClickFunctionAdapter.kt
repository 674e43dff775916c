package app.swap2

import io.lanrerex.android.design.customViews.AmountInputPercentView.InputPercent

internal class PercentClickFunctionAdapter(private val receiver: PresetsQueryViewModel) :
    Function1<InputPercent, Unit> {
    /**
     * Forwards every percent choice unchanged to the view model.
     */
    override fun invoke(p1: InputPercent) {
        with(receiver) {
            onPercentClicked(p1)
        }
    }
}
