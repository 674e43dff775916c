/*
 * Keeps a local database of fusion orders in step with the remote order APIs. Order data comes
 * from the v2 API, or from v1 when the v2 request throws. getOrderEntityFromApi turns it into a
 * FusionOrderEntity, which is written through orderDao. fetchOrder reads the stored row back after
 * syncing, while getOrderEntity returns a stored row before making any network call. submitOrder
 * posts to the relayer, then refreshes and tags the order in a background coroutine, while
 * fetchOrderDetails builds cancellation data from the APIs alone.
 */
package app.fusion.quote

import app.fusion.api.OrderCancelDetails

import app.fusion.api.FusionTransactionsRepository
import app.fusion.submit.OrderSide
import fusion.FusionOrderEntity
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
) : FusionTransactionsRepository {

    override suspend fun submitOrder(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
        fusionRequest: FusionSubmitOrderRequest,
        wrapUnwrap: OrderSide
    ) {
        // If the relayer call throws, the exception reaches the caller and no local row is fetched
        // or updated.
        relayerApi.submitOrder(chainId, fusionRequest)
        // The work runs on the application-wide scope, so submitOrder returns before the refresh
        // happens and the work is not cancelled with the caller's coroutine. A caller that reads
        // the row at once may not see the refreshed data yet.
        CoroutineScopes.appScope.launch(Dispatchers.IO) {
            fetchOrder(chainId, walletAddress, orderHash)
            // Order matters: the row is refreshed from the API first, then its created-locally
            // flag is cleared, then the side name is stored as its strategy.
            orderDao.clearCreatedLocally(chainId, walletAddress, orderHash)
            // This runs after fetchOrder, whose synced entity always carries a null
            // fusionStrategy, so that sync cannot overwrite the side name stored here.
            orderDao.updateFusionStrategy(walletAddress, orderHash, wrapUnwrap.name, chainId)
        }
    }

    override suspend fun fetchOrder(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
    ): FusionOrderEntity {
        val order = getOrderEntityFromApi(chainId, walletAddress, orderHash)
        orderDao.syncOrders(listOf(order))
        // The result is read back from the database after syncing, so callers get the stored row
        // rather than the object built from the API.
        return orderDao.getOrder(chainId, walletAddress, orderHash)
            ?: throw RuntimeException("Can't be null, added above")
    }

    /**
     * A v2 order is cancelled by its maker traits and hash; an order only the v1 API knows, by the
     * order itself.
     */
    override suspend fun fetchOrderDetails(chainId: Int, orderHash: String, walletAddress: String): OrderCancelDetails {
        // Any exception from the v2 request becomes null here, so only a failure of the v1 request
        // reaches the caller.
        val v2 = try {
            ordersV2Api.fetchOrder(chainId, orderHash)
        } catch (e: Exception) {
            null
        }
        val order = (v2 ?: ordersApi.fetchOrder(chainId, orderHash)).order
        // callDataType is 2 when the v2 response was used and 1 otherwise. A null receiver falls
        // back to the wallet address. For example, an order with no receiver fetched for wallet W
        // is cancelled with receiver W.
        return OrderCancelDetails(
            callDataType = if (v2 != null) 2 else 1,
            salt = order.salt,
            maker = walletAddress,
            receiver = order.receiver ?: walletAddress,
            allowedSender = order.allowedSender,
            makerAsset = order.makerAsset,
            takerAsset = order.takerAsset,
            makingAmount = order.makingAmount,
            takingAmount = order.takingAmount,
            makerTraits = order.makerTraits,
            calldata = order.interactions,
            nonce = order.makerTraits,
            bytes32Value = orderHash,
        )
    }

    override suspend fun cancelOrders(walletAddresses: List<String>) {
        // The wallets' fills are removed before their orders.
        walletDao.deleteByWalletAddresses(walletAddresses)
        // Both deletes take the same list, so an empty list removes nothing from either table.
        orderDao.deleteByWalletAddresses(walletAddresses)
    }

    suspend fun getOrderEntity(
        chainId: Int,
        walletAddress: String,
        orderHash: String
    ): FusionOrderEntity {
        // Cache first: a stored row is returned without any network call, so a stale status stays
        // until fetchOrder refreshes it.
        orderDao.getOrder(chainId, walletAddress, orderHash)
            ?.let { return it }
        // Unlike fetchOrder, this path writes with insertOrders and returns the entity it built
        // rather than a row read back from the database.
        val order = getOrderEntityFromApi(chainId, walletAddress, orderHash)
        orderDao.insertOrders(listOf(order))
        return order
    }

    private suspend fun getOrderEntityFromApi(
        chainId: Int,
        walletAddress: String,
        orderHash: String
    ): FusionOrderEntity {
        // Assigned in exactly one branch of the try/catch and stored as fusionVersion, recording
        // which endpoint supplied the fields below.
        var version: Int
        // Falls back to the v1 orders API when the v2 request fails
        val orderDetails = try {
            ordersV2Api.fetchOrder(chainId, orderHash).also { version = 2 }
        } catch (e: Exception) {
            // If this v1 request also fails, its exception reaches the caller and no entity is
            // built.
            ordersApi.fetchOrder(chainId, orderHash).also { version = 1 }
        }

        // The entity always has isCreatedLocallyInDb false and fusionStrategy null, so submitOrder
        // sets those values afterwards. Points are each run through the formatter and joined with
        // semicolons; a response with three points gives "a;b;c", and a response with no point
        // list gives null.
        return FusionOrderEntity(
            chainId = chainId,
            walletAddress = walletAddress,
            orderHash = orderHash,
            status = orderDetails.status.toString(),
            makerAssetAddress = orderDetails.order.makerAsset,
            takerAssetAddress = orderDetails.order.takerAsset,
            makerAmountWei = orderDetails.order.makingAmount,
            cancelTxHash = orderDetails.cancelTx,
            auctionStartDateSec = orderDetails.auctionStartDate.toLong(),
            auctionDurationSec = orderDetails.auctionDuration,
            initialRateBump = orderDetails.initialRateBump,
            points = orderDetails.points?.joinToString(";", transform = OrderPointFormatter.FORMATTER),
            isNativeCurrency = orderDetails.nativeCurrency,
            takerAmountWei = orderDetails.order.takingAmount,
            salt = orderDetails.order.salt,
            makerAssetUsdPrice = orderDetails.fromTokenToUsdPrice,
            takerAssetUsdPrice = orderDetails.toTokenToUsdPrice,
            receiver = orderDetails.order.receiver,
            offsets = orderDetails.order.offsets,
            interactions = orderDetails.order.interactions,
            allowedSender = orderDetails.order.allowedSender,
            makerTraits = orderDetails.order.makerTraits,
            fusionVersion = version.toLong(),
            isCreatedLocallyInDb = false,
            fusionStrategy = null,
        )
    }
}
