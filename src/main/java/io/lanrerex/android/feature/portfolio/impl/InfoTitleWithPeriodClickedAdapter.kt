/*
 * Turns the view model's infoTitleWithPeriodClicked into a String callback that forwards each tag
 * unchanged.
 */
package io.lanrerex.android.feature.portfolio.impl

import portfolio.ui.PortfolioViewModel

class InfoTitleWithPeriodClickedAdapter(private val receiver: PortfolioViewModel) :
  (String) -> Unit {
  override fun invoke(tag: String) {
    receiver.infoTitleWithPeriodClicked(tag)
  }
}
