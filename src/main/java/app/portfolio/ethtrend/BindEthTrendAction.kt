/*
 * Rebinds a portfolio switch row from its current item, ignoring payloads so every bind refreshes
 * the title, switch state, percentage text and the start-side arrow.
 */
package app.portfolio.ethtrend

import android.view.Gravity

import io.lanrerex.android.feature.portfolio.impl.databinding.ItemPortfolioEthTrendBinding

import app.common.ext.setCompoundDrawableAtGravity

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class BindEthTrendAction(
    private val delegate: AdapterDelegateViewBindingViewHolder<PortfolioEthTrend, ItemPortfolioEthTrendBinding>
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        with(delegate) {
            binding.title.text = item.title
            // Setting a different state still fires the checked-change listener installed on this
            // switch, which then schedules the item callback.
            if (binding.portfolioSwitch.isChecked != item.enabled) {
                binding.portfolioSwitch.isChecked = item.enabled
            }
            binding.performance.text = item.diffPercent
            binding.performance.setCompoundDrawableAtGravity(
                Gravity.START,
                item.arrow)
        }
    }
}
