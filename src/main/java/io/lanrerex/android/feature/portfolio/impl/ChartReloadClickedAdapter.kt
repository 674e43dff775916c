/*
 * Adapts the view model's onChartReloadClicked() into a plain no-argument callback.
 */
package io.lanrerex.android.feature.portfolio.impl

import portfolio.ui.PortfolioViewModel

class ChartReloadClickedAdapter(private val receiver: PortfolioViewModel) : () -> Unit {
  override fun invoke() {
    receiver.onChartReloadClicked()
  }
}
