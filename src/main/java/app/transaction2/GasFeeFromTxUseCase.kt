package app.transaction2

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import wallet.core.jni.proto.Ethereum

/**
 * Fees to offer for replacing a transaction (speed up or cancel), from its own fee and the
 * network's current ones.
 */
interface GasFeeFromTxUseCase {
    fun suggestGasFees(
        signingInput: Ethereum.SigningInput,
        availableGasFeeList: List<GasFee>,
        network: NetworkConfig,
    ): ArrayList<GasFee>
}
