/*
 * Formatting settings that both history request types carry in their format field.
 */
package io.lanrerex.android.data.tx_decoder.impl.requests

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TxDecoderRequestFormat(
    val decimalsSeparator: String,
    val significantDigits: Int,
    val longTokenTitleCharsAmount: Int,
)
