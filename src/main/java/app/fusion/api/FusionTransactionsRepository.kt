package app.fusion.api

import app.fusion.submit.OrderSide
import fusion.FusionOrderEntity
import io.lanrerex.android.data.fusion.api.model.FusionSubmitOrderRequest

/**
 * Fusion orders of the wallets: submitted through the relayer, read back from the order API and
 * kept in the FusionOrders table (implemented by FusionTransactionsRepositoryImpl).
 */
interface FusionTransactionsRepository {

    /**
     * Returns once the submit payload for the given chain has been sent; the local row is
     * refreshed in the background with the side as its strategy.
     */
    suspend fun submitOrder(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
        fusionRequest: FusionSubmitOrderRequest,
        wrapUnwrap: OrderSide,
    )

    /**
     * Reads the order from the order API, stores it and returns the stored row.
     */
    suspend fun fetchOrder(chainId: Int, walletAddress: String, orderHash: String): FusionOrderEntity

    /**
     * What cancelling the wallet's order takes, read from the order API.
     */
    suspend fun fetchOrderDetails(chainId: Int, orderHash: String, walletAddress: String): OrderCancelDetails

    /**
     * Drops the fills and orders of the given wallet addresses.
     */
    suspend fun cancelOrders(walletAddresses: List<String>)
}
