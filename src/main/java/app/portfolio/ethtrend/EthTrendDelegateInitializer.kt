/*
 * Sets up a newly created switch row holder once: it attaches the debouncing checked-change
 * listener and registers BindEthTrendAction as the per-bind step. The listener is attached first,
 * so state changes made during binding already reach onCheckedChange.
 */
package app.portfolio.ethtrend

import io.lanrerex.android.feature.portfolio.impl.databinding.ItemPortfolioEthTrendBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class EthTrendDelegateInitializer(
    private val onCheckedChange: (Boolean) -> Unit
) : (AdapterDelegateViewBindingViewHolder<PortfolioEthTrend, ItemPortfolioEthTrendBinding>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<PortfolioEthTrend, ItemPortfolioEthTrendBinding>) {
        delegate.binding.portfolioSwitch.setOnCheckedChangeListener(
            EthTrendCheckedChangeListener(
                delegate,
                onCheckedChange
            )
        )
        delegate.bind(
            BindEthTrendAction(
                delegate
            )
        )
    }
}
