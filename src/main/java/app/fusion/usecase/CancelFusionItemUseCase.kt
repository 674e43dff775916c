package app.fusion.usecase

import app.network.NetworkConfig
import io.lanrerex.android.data.web3.api.model.EthTxItem

/**
 * The transaction that cancels one of the wallet's orders on the router (implemented by
 * app.fusion.calldata.GetCancelFusionItemUseCaseImpl).
 */
interface CancelFusionItemUseCase {
    /** The router call cancelling [orderId], or null when the order's data cannot make one. */
    suspend operator fun invoke(network: NetworkConfig, orderId: String, address: String): EthTxItem?
}
