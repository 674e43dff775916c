/*
 * Hosts one gas widget chosen by the network: a static layout for networks without gas tracking,
 * an EIP-1559 view, or a legacy view. updateNetwork must run first, because updateFee and
 * setOnGasClickListener only act on the first child and do nothing without one. Each updateNetwork
 * replaces that child, so the click listener has to be set again after it.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.common.ext.formatInBillions
import app.network.NetworkConfig
import app.ui.gas.Eip1559GasView
import app.ui.gas.GasFeeSelector
import app.ui.gas.LegacyGasView
import app.util4.BrowserLauncher
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.GasFeeUtils

class GasView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    fun updateNetwork(network: NetworkConfig, lowGasActive: Boolean) {
        removeAllViews()
        when {
            !network.hasGasTracking -> {
                View.inflate(context, R.layout.const_gas_layout, this)
            }
            network.isEip1559 -> {
                Eip1559GasView(context).apply {
                    this@GasView.addView(this)
                    setLowGasActive(lowGasActive)
                }
            }
            else -> {
                LegacyGasView(context).apply {
                    this@GasView.addView(this)
                }
            }
        }
    }

    fun updateFee(feeOrCheapest: GasFee?, gasFees: List<GasFee>) {
        if (childCount <= 0) return
        // A GasFeeSelector child gets the full fee list. Any other child is treated as a layout
        // holding a price text and a title that opens the gas documentation page in the browser.
        when (val child = getChildAt(0)) {
            is GasFeeSelector -> {
                child.showGasFees(feeOrCheapest, gasFees)
            }
            else -> {
                val gasPriceText = child.findViewById<TextView>(R.id.gas_price_value)
                child.findViewById<View>(R.id.gas_price_title)
                    .setOnClickListener { BrowserLauncher.openUrl(context, "https://ethereum.org/en/developers/docs/gas/") }
                val feeValue = feeOrCheapest?.let { GasFeeUtils.feeValue(it) }
                // With a fee, the value is formatted to two digits in billions and suffixed with
                // Gwei; with no fee, the text is cleared.
                val text = feeValue?.let { it.formatInBillions(2) + " Gwei" } ?: ""
                gasPriceText.text = text
            }
        }
    }

    /** [updateNetwork] under the name the send settings dialog calls it by. */
    fun setup(network: NetworkConfig, lowGasActive: Boolean) = updateNetwork(network, lowGasActive)

    /** [updateFee] under the name the send settings dialog calls it by. */
    fun setPridaVo(feeOrCheapest: GasFee?, gasFees: List<GasFee>) = updateFee(feeOrCheapest, gasFees)

    fun setOnGasClickListener(clickListener: (GasFee) -> Unit) {
        if (childCount <= 0) return
        // Children that are not a GasFeeSelector ignore the listener.
        val selector = getChildAt(0) as? GasFeeSelector
        selector?.setOnItemClick(clickListener)
    }
}
