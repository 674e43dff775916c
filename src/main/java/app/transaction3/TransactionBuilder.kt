package app.transaction3

import app.gas.GasScope
import app.network.NetworkConfig
import io.lanrerex.android.data.entities.tx.TxHistoryItem
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.model.exceptions.ApiException
import wallet.core.jni.proto.Ethereum
import web3.TxAction

interface TransactionBuilder {
    /**
     * A local item is one flagged by isLocal; extraData may be null, which is also its default.
     */
    @Throws(ApiException::class)
    suspend fun createHistoryItem(
        gasFee: GasScope,
        walletAddress: String,
        network: NetworkConfig,
        data: Ethereum.SigningInput.Builder,
        type: TxHistoryItemType?,
        txAction: TxAction,
        extraData: String? = null,
        isLocal: Boolean = false,
    ): TxHistoryItem
}
