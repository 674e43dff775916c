package fusion.db

import fusion.FusionOrderEntity

/**
 * Orders are identified by chainId, walletAddress and orderHash together; every lookup and update
 * here matches on all three.
 */
interface FusionOrderDao {

    /**
     * Inserts a list of orders into the database.
     * Rows that conflict with an inserted order are replaced.
     *
     * @param orders List of FusionOrderEntity objects to insert.
     */
    suspend fun insertOrder(orders: List<FusionOrderEntity>)

    /**
     * Inserts or replaces a list of orders in the database.
     *
     * @param orders List of FusionOrderEntity objects to insert.
     */
    suspend fun insertOrders(orders: List<FusionOrderEntity>)

    /**
     * Checks if an order exists in the database based on chainId, walletAddress, and orderHash.
     *
     * @param chainId       The chain ID associated with the order.
     * @param walletAddress The wallet address that placed the order.
     * @param orderHash     The unique hash identifying the order.
     * @return true if the order exists, false otherwise.
     */
    suspend fun existsOrder(chainId: Int, walletAddress: String, orderHash: String): Boolean

    /**
     * Updates the fusion strategy of an existing order.
     *
     * @param walletAddress  The wallet address associated with the order.
     * @param orderHash      The unique hash identifying the order.
     * @param fusionStrategy The new fusion strategy to set for the order.
     * @param chainId        The chain ID where the order is placed.
     */
    suspend fun updateFusionStrategy(walletAddress: String, orderHash: String, fusionStrategy: String, chainId: Int)

    /**
     * Retrieves a single order based on chainId, walletAddress, and orderHash.
     *
     * @param chainId       The chain ID associated with the order.
     * @param walletAddress The wallet address that placed the order.
     * @param orderHash     The unique hash identifying the order.
     * @return The FusionOrderEntity if found, or null otherwise.
     */
    suspend fun getOrder(
        chainId: Int,
        walletAddress: String,
        orderHash: String
    ): FusionOrderEntity?

    /**
     * Updates the order's status and optional cancelTxHash and points.
     *
     * This function update the order's current status while optionally updating
     * the cancellation transaction hash and the points value.
     *
     * @param chainId       The chain identifier of the order.
     * @param walletAddress The wallet address associated with the order.
     * @param orderHash     The unique hash of the order to update.
     * @param status        The new status of the order.
     * @param cancelTxHash  (Optional) The new cancellation transaction hash.
     * @param points        (Optional) The new points value.
     */
    suspend fun updateOrderDetails(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
        status: String,
        cancelTxHash: String?,
        points: String?
    )

    /**
     * Updates the details of a Fusion order in the database.
     *
     * This function update several fields of an existing order, identified by its chain ID,
     * wallet address, and order hash, with new values provided by the caller.
     *
     * @param newStatus    The new status of the order.
     * @param cancelTxHash (Optional) The new cancellation transaction hash.
     * @param points       (Optional) The new points value.
     * @param takerAmountWei (Optional) The new taker amount in wei.
     * @param salt         (Optional) The new salt value for the order.
     * @param makerAssetUsdPrice (Optional) The current USD price of the maker asset.
     * @param takerAssetUsdPrice (Optional) The current USD price of the taker asset.
     * @param offsets      (Optional) The new offsets associated with the order.
     * @param receiver     (Optional) The new receiver address for the order.
     * @param interactions (Optional) The new interactions for the order.
     * @param allowedSender (Optional) The new allowed sender address for the order.
     * @param chainId      The chain identifier of the order.
     * @param walletAddress The wallet address associated with the order.
     * @param orderHash    The unique hash of the order to update.
     */
    suspend fun insertOrder(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
        newStatus: String,
        cancelTxHash: String?,
        points: String?,
        takerAmountWei: String?,
        salt: String?,
        makerAssetUsdPrice: Double?,
        takerAssetUsdPrice: Double?,
        offsets: String?,
        receiver: String?,
        interactions: String?,
        allowedSender: String?
    )

    /**
     * Retrieves the cancellation transaction hash (cancelTxHash) for a Fusion order.
     *
     * This function queries the database to obtain the cancellation transaction hash
     * associated with the specified order. It uses the order's chain ID, wallet address,
     * and order hash to locate the corresponding record.
     *
     * @param chainId The chain identifier of the order.
     * @param walletAddress The wallet address associated with the order.
     * @param orderHash The unique hash of the order.
     * @return The cancellation transaction hash (cancelTxHash) associated with the order, or null if not available.
     */
    suspend fun getCancelTxHash(
        chainId: Int,
        walletAddress: String,
        orderHash: String
    ): String?

    /**
     * If the order exists, update current values with the new ones.
     * If the order doesn't exist, insert it.
     */
    suspend fun syncOrders(apiOrders: List<FusionOrderEntity>) {
        // Each order is handled on its own, with one existence check and one write per order, so a
        // list of n orders costs up to 2n or 3n statements.
        for (apiOrder in apiOrders) {
            // insertOrders takes a list, so the single order is wrapped to reuse it.
            val apiOrderAsList = listOf(apiOrder)
            val chainId = apiOrder.chainId
            val walletAddress = apiOrder.walletAddress
            val orderHash = apiOrder.orderHash

            // A missing order is inserted whole, including asset addresses and auction fields that
            // the update paths below never touch.
            val localOrderExists = existsOrder(chainId, walletAddress, orderHash)
            if (!localOrderExists) {
                insertOrders(apiOrderAsList)
                continue
            }

            // Orders without a salt only get their status, cancel tx hash and points updated
            val newStatus = apiOrder.status
            // Salt decides which update runs: with a salt, the eleven columns of the full update
            // are overwritten, including with null; without one, only status, cancel hash and
            // points change.
            val salt = apiOrder.salt
            val isSaltPresentInApiOrder = salt != null
            // A null cancel hash from the API falls back to the stored one, so a known
            // cancellation hash is never cleared by a sync.
            val cancelledTxHash = apiOrder.cancelTxHash ?: getCancelTxHash(
                chainId,
                walletAddress,
                orderHash
            )

            // Points are copied as given even when null, so an API order without points clears the
            // stored value.
            if (isSaltPresentInApiOrder) {
                insertOrder(
                    chainId = chainId,
                    walletAddress = walletAddress,
                    orderHash = orderHash,
                    newStatus = newStatus,
                    cancelTxHash = cancelledTxHash,
                    points = apiOrder.points,
                    takerAmountWei = apiOrder.takerAmountWei,
                    salt = salt,
                    makerAssetUsdPrice = apiOrder.makerAssetUsdPrice,
                    takerAssetUsdPrice = apiOrder.takerAssetUsdPrice,
                    offsets = apiOrder.offsets,
                    receiver = apiOrder.receiver,
                    interactions = apiOrder.interactions,
                    allowedSender = apiOrder.allowedSender,
                )
            } else {
                updateOrderDetails(
                    chainId = chainId,
                    walletAddress = walletAddress,
                    orderHash = orderHash,
                    status = newStatus,
                    cancelTxHash = cancelledTxHash,
                    points = apiOrder.points
                )
            }
        }
    }

    /**
     * Clears the isCreatedLocally flag of an order identified by its unique identifiers.
     *
     * @param chainId The blockchain chain identifier.
     * @param walletAddress The address of the wallet that placed the order.
     * @param orderHash The unique hash identifying the order.
     */
    suspend fun clearCreatedLocally(chainId: Int, walletAddress: String, orderHash: String)

    /**
     * Deletes every order of the given wallet addresses.
     */
    suspend fun deleteByWalletAddresses(walletAddresses: List<String>)
}
