package app.diff

import android.graphics.Color

/**
 * A network fee row (TxFeeView): the fee in the network's coin and in the app currency, and an
 * optional second (layer-two) fee.
 */
data class FeeItem(
    val fee1Text: String = "",
    val fee1FiatLeft: String = "",
    val fee1FiatRight: String = "",
    val title1: String? = null,
    val fee2Text: String? = null,
    val fee2Fiat: String? = null,
    val title2: String? = null,
    val showFee1: Boolean = true,
    val showSkeleton: Boolean = false,
    val showGasIcon: Boolean = true,
    val backgroundColor: Int = Color.TRANSPARENT,
)
