package app.gas3

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.web3.api.model.EthTxItem

/** The signer that EstimateGasLimitUseCase.Defaults.sign hands a transaction on to, with no quantity tag. */
interface TxSignerDelegate {

    suspend fun sign(tx: EthTxItem, network: NetworkConfig, quantityTag: QuantityTag?): Any?
}
