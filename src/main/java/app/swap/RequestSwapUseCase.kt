package app.swap

import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.entities.tx.TxHistoryItem
import io.lanrerex.android.data.remote.response.swap.RawSwap
import java.math.BigDecimal
import wallet.core.jni.proto.Ethereum
import web3.TxAction

/**
 * Turns a swap answer of the swap API into the transaction to sign, or sends it and records it.
 */
interface RequestSwapUseCase {

    suspend fun getHistorySwap(
        swap: RawSwap,
        amount: BigDecimal,
        fromToken: TokenModel,
        toToken: TokenModel,
        action: TxAction,
        nonce: Long?
    ): TxHistoryItem?

    suspend fun getSwapTx(swap: RawSwap, address: String, action: TxAction, nonce: Long?): Ethereum.SigningInput.Builder
}
