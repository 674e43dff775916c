/*
 * Exposes the fragment's balancesHidden() result as a no-argument Boolean function.
 */
package io.lanrerex.android.feature.portfolio.impl

class BalancesHiddenProvider(val fragment: PortfolioFragment) :
  () -> Boolean {
  override fun invoke(): Boolean {
    return fragment.balancesHidden()
  }
}
