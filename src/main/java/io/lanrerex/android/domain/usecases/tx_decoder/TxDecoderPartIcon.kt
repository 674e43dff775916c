/*
 * Two icon kinds whose serialized names are the lowercase strings "contract" and "spender", not
 * the constant names.
 */
package io.lanrerex.android.domain.usecases.tx_decoder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TxDecoderPartIcon {
    @SerialName("contract")
    CONTRACT,

    @SerialName("spender")
    SPENDER,
}
