/*
 * Forwards each checked-state change to the view model's onTrendCheckedListener through a Boolean
 * callback.
 */
package io.lanrerex.android.feature.portfolio.impl

import portfolio.ui.PortfolioViewModel

class PortfolioTrendCheckedAdapter(private val receiver: PortfolioViewModel) :
  (Boolean) -> Unit {
  override fun invoke(isChecked: Boolean) {
    receiver.onTrendCheckedListener(isChecked)
  }
}
