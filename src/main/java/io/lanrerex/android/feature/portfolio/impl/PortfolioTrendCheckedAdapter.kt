package io.lanrerex.android.feature.portfolio.impl

import portfolio.ui.PortfolioViewModel

/**
 * Forwards the trend toggle state unchanged to the view model.
 */
class PortfolioTrendCheckedAdapter(private val receiver: PortfolioViewModel) :
  (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    receiver.onTrendCheckedListener(p1)
  }
}
