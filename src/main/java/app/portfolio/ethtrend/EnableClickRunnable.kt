/*
 * Runs after the delay posted by EthTrendCheckedChangeListener: it makes the switch clickable
 * again and then reports the state captured when the toggle happened, not the switch's current
 * state.
 */
package app.portfolio.ethtrend

import io.lanrerex.android.feature.portfolio.impl.databinding.ItemPortfolioEthTrendBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class EnableClickRunnable(
    private val delegate: AdapterDelegateViewBindingViewHolder<PortfolioEthTrend, ItemPortfolioEthTrendBinding>,
    private val itemClickListener: (Boolean) -> Unit,
    private val isChecked: Boolean
) : Runnable {
    override fun run() {
        delegate.binding.portfolioSwitch.isClickable = true
        itemClickListener(isChecked)
    }
}
