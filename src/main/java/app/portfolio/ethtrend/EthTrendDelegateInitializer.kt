package app.portfolio.ethtrend

import io.lanrerex.android.feature.portfolio.impl.databinding.ItemPortfolioEthTrendBinding

import app.adapter.AdapterDelegateViewHolder

internal class EthTrendDelegateInitializer(
    private val onCheckedChange: (Boolean) -> Unit
) : (AdapterDelegateViewHolder<PortfolioEthTrend, ItemPortfolioEthTrendBinding>) -> Unit {
    /**
     * One listener per view holder. It reads the binding through the delegate when the event
     * fires, so it follows whichever item is bound then.
     */
    override fun invoke(delegate: AdapterDelegateViewHolder<PortfolioEthTrend, ItemPortfolioEthTrendBinding>) {
        delegate.binding.portfolioSwitch.setOnCheckedChangeListener(
            EthTrendCheckedChangeListener(
                delegate,
                onCheckedChange
            )
        )
        delegate.onBind(
            BindEthTrendAction(
                delegate
            )
        )
    }
}
