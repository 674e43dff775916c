package app.fusion.quote

import app.fusion.api.FusionOrderApi
import common.OrderSide
import entity.FusionOrderEntity
import fusion.order.OrderPointFormatter
import remote.OrdersApi
import remote.OrdersV2Api
import remote.RelayerApi
import app.util4.CoroutineScopes
import fusion.db.FusionOrderDao
import fusion.db.WalletDao
import io.lanrerex.android.data.fusion.api.model.FusionSubmitOrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FusionTransactionsRepositoryImpl(
    private val ordersApi: OrdersApi,
    private val ordersV2Api: OrdersV2Api,
    private val relayerApi: RelayerApi,
    private val orderDao: FusionOrderDao,
    private val walletDao: WalletDao,
) : FusionOrderApi {

    override suspend fun submitOrder(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
        fusionRequest: FusionSubmitOrderRequest,
        wrapUnwrap: OrderSide
    ) {
        relayerApi.submitOrder(chainId, fusionRequest)
        // Local bookkeeping runs in the app-wide scope, so it outlives the caller and its failures
        // never reach this function; submitOrder returns once the relayer call succeeds.
        CoroutineScopes.appScope.launch(Dispatchers.IO) {
            updateOrderEntity(chainId, walletAddress, orderHash)
            // Order matters: the row is refreshed from the API first, then deleted, then
            // updateStatus runs with the side name, so the refresh's effect depends on what these
            // DAO calls do.
            orderDao.deleteOrder(chainId, walletAddress, orderHash)
            orderDao.updateStatus(walletAddress, orderHash, wrapUnwrap.name, chainId)
        }
    }

    override suspend fun updateOrderEntity(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
    ): FusionOrderEntity {
        val order = getOrderEntityFromApi(chainId, walletAddress, orderHash)
        orderDao.observeOrders(listOf(order))
        return orderDao.getOrder(chainId, walletAddress, orderHash)
            ?: throw RuntimeException("Can't be null, added above")
    }

    override suspend fun clearWallets(hashesWithChains: List<String>) {
        // Wallet rows are removed before orders are synced against the same hash list.
        walletDao.deleteWallets(hashesWithChains)
        orderDao.syncOrders(hashesWithChains)
    }

    override suspend fun getOrderEntity(
        chainId: Int,
        walletAddress: String,
        orderHash: String
    ): FusionOrderEntity {
        // Cache first: a stored row is returned without any network call, so a stale status stays
        // until updateOrderEntity refreshes it.
        orderDao.getOrder(chainId, walletAddress, orderHash)
            ?.let { return it }
        val order = getOrderEntityFromApi(chainId, walletAddress, orderHash)
        orderDao.insertOrders(listOf(order))
        return order
    }

    private suspend fun getOrderEntityFromApi(
        chainId: Int,
        walletAddress: String,
        orderHash: String
    ): FusionOrderEntity {
        // Assigned in exactly one branch of the try/catch and stored as apiVersion, recording
        // which endpoint supplied the fields below.
        var version: Int
        // Falls back to the v1 orders API when the v2 request fails
        val orderDetails = try {
            // The fallback catches every Exception, so a v2 network failure, parse error or
            // missing order all retry on v1; if v1 also throws, that exception propagates to the
            // caller.
            ordersV2Api.fetchOrder(chainId, orderHash).also { version = 2 }
        } catch (e: Exception) {
            ordersApi.fetchOrder(chainId, orderHash).also { version = 1 }
        }

        return FusionOrderEntity(
            chainId = chainId,
            walletAddress = walletAddress,
            orderHash = orderHash,
            status = orderDetails.status.toString(),
            makerAsset = orderDetails.order.makerAsset,
            takerAsset = orderDetails.order.takerAsset,
            makingAmount = orderDetails.order.makingAmount,
            cancelTx = orderDetails.cancelTx,
            auctionStartDate = orderDetails.auctionStartDate.toLong(),
            auctionDuration = orderDetails.auctionDuration,
            initialRateBump = orderDetails.initialRateBump,
            points = orderDetails.points?.joinToString(";", transform = OrderPointFormatter::format),
            nativeCurrency = orderDetails.nativeCurrency,
            takingAmount = orderDetails.order.takingAmount,
            salt = orderDetails.order.salt,
            fromTokenToUsdPrice = orderDetails.fromTokenToUsdPrice,
            toTokenToUsdPrice = orderDetails.toTokenToUsdPrice,
            receiver = orderDetails.order.receiver,
            offsets = orderDetails.order.offsets,
            interactions = orderDetails.order.interactions,
            allowedSender = orderDetails.order.allowedSender,
            makerTraits = orderDetails.order.makerTraits,
            apiVersion = version,
            false,
            null,
        )
    }
}
