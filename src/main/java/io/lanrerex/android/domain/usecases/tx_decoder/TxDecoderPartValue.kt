/*
 * Holds one decoded value in which every field is nullable, so any mix of title, text, up to three
 * tokens, wallet type, icon URL and icon can be present.
 */
package io.lanrerex.android.domain.usecases.tx_decoder

import io.lanrerex.android.data.blockchain.RawToken

import kotlinx.serialization.Serializable

@Serializable
data class TxDecoderPartValue(
    val title: String?,
    val subtitle: String?,
    val token: RawToken?,
    val token1: RawToken?,
    val token2: RawToken?,
    val type: TxDecoderWalletType?,
    val iconUrl: String?,
    val text: String?,
    val icon: TxDecoderPartIcon?,
)
