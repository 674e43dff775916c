/*
 * Passes a clicked ChartInterval straight to the screen actions' onIntervalClicked.
 */
package app.tokendetails

import io.lanrerex.android.data.entities.ChartInterval

internal class IntervalClickReference(private val instance: TokenDetailsScreen.TokenDetailsActions) :
    (ChartInterval) -> Unit {
    override fun invoke(interval: ChartInterval) {
        instance.onIntervalClicked(interval)
    }
}
