package app.transaction2

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow
import wallet.core.jni.proto.Ethereum

/**
 * The fee a replacement of a pending transaction is sent with.
 */
interface TxGasFeeUseCase {
    /**
     * [picked] (the user's choice) when there is one, else the fee suggested for replacing [input]
     * from the network's current prices; updates as the prices do.
     */
    fun observeGasFee(input: Ethereum.SigningInput, network: NetworkConfig, picked: GasFee?): Flow<GasFee?>
}
