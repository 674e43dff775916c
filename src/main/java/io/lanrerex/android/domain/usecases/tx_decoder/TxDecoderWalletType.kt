/*
 * Three wallet roles whose serialized names are the lowercase strings "own", "from" and "to", not
 * the constant names.
 */
package io.lanrerex.android.domain.usecases.tx_decoder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TxDecoderWalletType {
    @SerialName("own")
    OWN,

    @SerialName("from")
    FROM,

    @SerialName("to")
    TO,
}
