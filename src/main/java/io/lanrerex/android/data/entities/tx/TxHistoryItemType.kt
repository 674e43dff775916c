package io.lanrerex.android.data.entities.tx

import io.lanrerex.android.data.entities.token.RawTokenWithTags
import kotlinx.serialization.Serializable

/**
 * What a sent transaction does; stored with the pending history item and used to rebuild it
 * (speed up, cancel, status updates).
 */
@Serializable
sealed class TxHistoryItemType {

    /** Token approval of [spender] on the token contract [contract]. */
    @Serializable
    class Approve(val contract: String, val spender: String) : TxHistoryItemType()

    /** Transfer of [amount] (minimal units) of [tokenAddress] to [toAddress]. */
    @Serializable
    class Send(val toAddress: String, val tokenAddress: String, val amount: String) : TxHistoryItemType()

    /** Swap through [contract], amounts in minimal units, prices in the app currency. */
    @Serializable
    class Swap(
        val contract: String,
        val fromToken: RawTokenWithTags,
        val toToken: RawTokenWithTags,
        val fromAmount: String,
        val toAmount: String,
        val fromTokenPrice: String,
        val toTokenPrice: String,
    ) : TxHistoryItemType()

    /** Any other contract call. */
    @Serializable
    class Execution : TxHistoryItemType()

    @Serializable
    object NftTransfer : TxHistoryItemType()

    @Serializable
    object FusionCancel : TxHistoryItemType()
}
