/*
 * Debounces the row switch: each state change turns off clicking and posts an EnableClickRunnable
 * that, 300 ms later, restores clicking and passes the new state to the item callback.
 */
package app.portfolio.ethtrend

import android.widget.CompoundButton

import io.lanrerex.android.feature.portfolio.impl.databinding.ItemPortfolioEthTrendBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class EthTrendCheckedChangeListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<PortfolioEthTrend, ItemPortfolioEthTrendBinding>,
    private val itemClickListener: (Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Block further toggles until the delayed callback re-enables the switch
        delegate.binding.portfolioSwitch.isClickable = false
        val enableClickRunnable = EnableClickRunnable(
            delegate = delegate,
            itemClickListener = itemClickListener,
            isChecked = isChecked,
        )
        // Every change posts its own runnable and none is removed, so changes made in code while
        // clicking is off each still produce a callback.
        delegate.binding.portfolioSwitch.postDelayed(
            enableClickRunnable,
            300L
        )
    }
}
