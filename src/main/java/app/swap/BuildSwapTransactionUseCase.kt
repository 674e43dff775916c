/*
 * Turns a raw swap transaction into a wallet-core Ethereum transaction proto whose transfer
 * carries the call data and, optionally, the value.
 */
package app.swap

import app.common.ext.decimalStringToByteString
import app.common.ext.hexToByteArray
import com.google.protobuf.ByteString
import io.lanrerex.android.data.remote.response.swap.RawTx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallet.core.jni.proto.Ethereum

class BuildSwapTransactionUseCase {

    /**
     * Runs on the IO dispatcher. tx.data is converted from hex and tx.value from a decimal string.
     * When includeAmount is false, the transfer gets no amount.
     */
    suspend fun buildTransaction(tx: RawTx, includeAmount: Boolean): Ethereum.Transaction = withContext(Dispatchers.IO) {
        Ethereum.Transaction.newBuilder().apply {
            transfer = Ethereum.Transaction.Transfer.newBuilder().apply {
                data = ByteString.copyFrom(tx.data.hexToByteArray())
                if (includeAmount) {
                    amount = tx.value.decimalStringToByteString()
                }
            }.build()
        }.build()
    }

}
