/*
 * Wraps onTokenPerformerClicked as a TokenCell callback that passes the clicked cell unchanged to
 * the view model.
 */
package io.lanrerex.android.feature.portfolio.impl

import ui.cells.TokenCell
import portfolio.ui.PortfolioViewModel

class TokenPerformerClickedAdapter(private val receiver: PortfolioViewModel) :
  (TokenCell) -> Unit {
  override fun invoke(cell: TokenCell) {
    receiver.onTokenPerformerClicked(cell)
  }
}
