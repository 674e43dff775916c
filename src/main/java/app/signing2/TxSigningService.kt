package app.signing2

import app.gas.GasScope
import app.network.NetworkConfig
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.data.web3.api.model.EthTxItem
import wallet.core.jni.proto.Ethereum
import web3.TxAction

/**
 * Builds signing input and sends transactions; sendTransaction resumes with a String and
 * declares ApiException.
 */
interface TxSigningService {
    suspend fun buildSigningInput(
        gasScope: GasScope,
        txItem: EthTxItem,
        address: String?,
        networkConfig: NetworkConfig?,
    ): Ethereum.SigningInput.Builder

    @Throws(ApiException::class)
    suspend fun sendTransaction(
        gasScope: GasScope,
        txItem: EthTxItem,
        previewMode: Boolean,
        allowNoAllowance: Boolean,
        address: String?,
        networkConfig: NetworkConfig?,
        action: TxAction?,
    ): String
}
