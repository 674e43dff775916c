/*
 * Shows a transaction fee from a FeeItem: a first-layer fee with fiat value and an optional gas
 * icon, a skeleton overlay, and a second-layer fee group shown only when fee2Text is present. The
 * ripple foreground depends on hasOnClickListeners at the moment setTxFee runs. A click listener
 * added later gets no ripple until setTxFee is called again.
 */
package io.lanrerex.android.design

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import app.diff.FeeItem
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewTxFeeBinding

class TxFeeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewTxFeeBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setTxFee(item: FeeItem) {
        val hasLayer2 = item.fee2Text != null

        binding.skeletonCell.root.isVisible = item.showSkeleton

        binding.fee1Text.apply {
            isVisible = item.showFee1
            text = item.fee1Text
        }

        binding.fee1FiatLeftText.apply {
            // The left fiat view is always hidden. Whether fee1FiatLeft is empty only decides the
            // "≤" prefix on the right text, so "1.20 USD" becomes "≤1.20 USD".
            isVisible = false
            text = item.fee1FiatLeft
        }

        binding.fee1FiatRightText.apply {
            text = item.fee1FiatRight.run {
                if (item.fee1FiatLeft.isNotEmpty()) "\u2264$this" else this
            }
            // The gas icon is added only when requested and the skeleton is off. Otherwise the
            // compound drawable is left as it was.
            if (item.showGasIcon && !item.showSkeleton) {
                setCompoundDrawableAtGravity(
                    gravity = GravityCompat.START,
                    drawable = this@TxFeeView.context.getTintedDrawable(
                        id = R.drawable.ic_gas_16,
                        tintColor = this@TxFeeView.context.resolveThemeColor(R.attr.static_brand)
                    )
                )
            }
        }

        // Falls back to the generic network-fee title when title1 is null.
        binding.title1Text.text = item.title1 ?: context.getString(R.string.title_network_fee)

        binding.layerTwoFeeGroup.isVisible = hasLayer2

        binding.fee2Text.apply {
            // The second fee amount needs both a second layer and showFee1, matching the first
            // fee's visibility rule.
            isVisible = hasLayer2 && item.showFee1
            text = item.fee2Text
        }

        binding.fee2FiatText.text = item.fee2Fiat

        binding.title2Text.text = item.title2

        val foreground = if (hasOnClickListeners()) {
            context.getTintedDrawable(R.drawable.bkg_ripple_rect, null)
        } else null

        binding.root.apply {
            setForeground(foreground)
            setBackgroundColor(item.backgroundColor)
        }

        binding.layerFlow.isVisible = hasLayer2
    }
}
