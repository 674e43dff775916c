/*
 * Declares the contract for submitting a signed Ethereum transaction and getting back the history
 * item recorded for it.
 */
package app.transaction3

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.tx.TxHistoryItem
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.model.exceptions.ApiException
import wallet.core.jni.proto.Ethereum

interface TransactionSubmitter2 {

    /**
     * Bundles the signing input with network, sender, fee and history item type; isRetry marks a
     * resubmission.
     */
    class Params(
        val network: NetworkConfig,
        val walletAddress: String,
        val signingInput: Ethereum.SigningInput,
        val gasFee: GasFee,
        val itemType: TxHistoryItemType,
        val isRetry: Boolean
    )

    /**
     * Failures are declared as ApiException.
     */
    @Throws(ApiException::class)
    suspend fun submit(
        params: Params
    ): TxHistoryItem

}
