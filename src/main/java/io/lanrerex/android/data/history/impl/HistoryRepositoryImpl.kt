package io.lanrerex.android.data.history.impl

import app.history.HistoryRepository
import app.history.flow.ApprovesFromTimeFlow
import app.history.flow.PendingItemsFlow
import app.common.ext.bigIntegerToByteString
import app.common.ext.hexToBigInteger
import app.common.ext.hexToByteArray
import app.network.NetworkConfig
import com.google.protobuf.ByteString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import wallet.core.jni.proto.Ethereum
import web3.Web3Api
import app.util4.CrashReporter
import history.EventLocaleSettings
import history.PendingRecord
import io.lanrerex.android.data.entities.token.RawTokenWithTags
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.history.api.model.HistoryPendingItem
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * History from the history API, cached in the History table. The app's own sent transactions are
 * stored as pending rows (empty id) until the API reports the same hash.
 */
class HistoryRepositoryImpl(
    private val api: HistoryApi,
    private val historyDao: HistoryRepositoryModels,
    private val lastTimestampDao: HistoryLastTimestampDao,
    private val web3: Web3Api,
) : HistoryRepository {

    // Chains the history API serves, loaded once
    private var supportedChains: List<Int>? = null

    override fun getHistory(request: PendingRecord): Flow<List<HistoryListItem>> = flow {
        // A first page shows the cached items at once; the API result follows and replaces them.
        if (request.type == PendingRecord.PageType.FIRST_PAGE) {
            val cached = historyDao.getItemsPage(request.chainId, request.address, Long.MAX_VALUE, request.perPage)
                .filter { it.id.isNotEmpty() }
            if (cached.isNotEmpty()) emit(cached.map(HistoryMappers::toModel))
        }
        val fetched = fetchHistory(request)
        if (fetched != null) {
            emit(fetched)
        } else {
            // Offline: the page comes from the cache only
            val from = request.nextPageParam ?: Long.MAX_VALUE
            emit(
                historyDao.getItemsPage(request.chainId, request.address, from, request.perPage)
                    .filter { it.id.isNotEmpty() }
                    .map(HistoryMappers::toModel)
            )
        }
    }

    override fun observeRecentTransactions(chainId: Int, startTime: Long, address: String): Flow<List<HistoryListItem>> =
        ApprovesFromTimeFlow(historyDao.observeItemsSince(chainId, startTime, address), HistoryMappers::toModel)

    override fun getPendingItems(walletAddress: String, chainId: Int?): Flow<List<HistoryListItem>> =
        PendingItemsFlow(
            historyDao.observeItemsByWallet(walletAddress, chainId).map { list -> list.filter { it.status == 1 } },
            HistoryMappers::toModel,
        )

    override suspend fun fetchHistory(request: PendingRecord): List<HistoryListItem>? {
        val response = try {
            api.getHistory(
                address = request.address,
                fromTimeMs = request.nextPageParam,
                limit = request.perPage,
                lang = Locale.getDefault().language,
                decimalsSeparator = request.decimalSeparator,
                thousandsSeparator = request.thousandsSeparator,
                tokenAddress = null,
                chainId = request.chainId,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReporter.logException(e)
            return null
        }
        // A reload drops the cached API items of the chain before storing the new page.
        if (request.type == PendingRecord.PageType.RELOAD && request.chainId != null) {
            historyDao.deleteItemsByWallet(request.chainId, request.address)
        }
        val entities = response.items.map { HistoryMappers.toEntity(request.address, it) }
        // Items the API reports replace the app's pending rows of the same transaction.
        entities.filter { it.hash.isNotEmpty() }.forEach { entity ->
            historyDao.getPendingItems(request.address)
                .filter { it.id.isEmpty() }
                .filter(SameEntityFilter(entity))
                .forEach { historyDao.deleteByHash(it.chainId, it.hash) }
        }
        historyDao.insertItems(entities)
        entities.groupBy { it.chainId }.forEach { (chainId, items) ->
            lastTimestampDao.insertTimestamp(
                HistoryLastTimestampDao.HistoryLastTimestamp(items.maxOf { it.timestampMs }, chainId, request.address)
            )
        }
        return entities.map(HistoryMappers::toModel)
    }

    override suspend fun fetchPendingItems(address: String, chainId: Int?): List<HistoryListItem> =
        historyDao.getPendingItems(address)
            .filter { chainId == null || it.chainId == chainId }
            .map(HistoryMappers::toModel)

    override suspend fun fetchTokens(address: String, chainId: Int?): List<RawTokenWithTags> =
        api.getTokens(address, chainId).tokens

    override suspend fun getHistoryItem(chainId: Int, hash: String): HistoryListItem? =
        historyDao.getItemByHash(hash)
            ?.takeIf { it.chainId == chainId }
            ?.let(HistoryMappers::toModel)

    override suspend fun findTransaction(chainId: Int, hash: String): HistoryListItem? {
        val item = getHistoryItem(chainId, hash) ?: return null
        if (item.rawData != null) return item
        val network = NetworkConfig.fromChainId(chainId)
        val tx = web3.getTransactionByHash(network, hash)
        // A row from the history API has no item type either: a payment of the coin, or a call.
        val type = item.txType ?: tx?.let {
            val data = it["input"]?.jsonPrimitive?.content.orEmpty()
            val value = it["value"]?.jsonPrimitive?.content?.hexToBigInteger() ?: java.math.BigInteger.ZERO
            if (data.length > 2) TxHistoryItemType.Execution()
            else TxHistoryItemType.Send(it["to"]?.jsonPrimitive?.content.orEmpty(), network.nativeToken.address, value.toString())
        }
        return HistoryListItem(
            item.id, item.hash, item.walletAddress, item.nonce, tx?.let { signingInput(it, chainId) }?.toByteArray(),
            item.chainId, item.timeMs, item.type, item.status, item.isScam, item.isSuspicious, item.keywords, item.meta,
            item.content, item.label, type, item.sendingParams, item.changes,
        )
    }

    /** The signing input of a transaction as the node gives it (eth_getTransactionByHash). */
    private fun signingInput(tx: JsonObject, chainId: Int): Ethereum.SigningInput {
        fun field(name: String) = tx[name]?.takeUnless { it is kotlinx.serialization.json.JsonNull }?.jsonPrimitive?.content
        fun number(name: String) = bigIntegerToByteString(field(name)?.hexToBigInteger() ?: java.math.BigInteger.ZERO)
        val data = field("input")?.takeIf { it.length > 2 }?.hexToByteArray()
        val transfer = Ethereum.Transaction.Transfer.newBuilder().setAmount(number("value"))
        data?.let { transfer.data = ByteString.copyFrom(it) }
        val builder = Ethereum.SigningInput.newBuilder()
            .setChainId(bigIntegerToByteString(chainId.toBigInteger()))
            .setNonce(number("nonce"))
            .setGasLimit(number("gas"))
            .setToAddress(field("to").orEmpty())
            .setTransaction(Ethereum.Transaction.newBuilder().setTransfer(transfer.build()).build())
        // Type 2 transactions carry EIP-1559 fees, the others a gas price: on an EIP-1559 network
        // that price is both their fee cap and their tip.
        if (field("maxFeePerGas") != null) {
            builder.setTxMode(Ethereum.TransactionMode.Enveloped)
                .setMaxFeePerGas(number("maxFeePerGas"))
                .setMaxInclusionFeePerGas(number("maxPriorityFeePerGas"))
        } else if (NetworkConfig.fromChainId(chainId).eip1559Enabled) {
            builder.setTxMode(Ethereum.TransactionMode.Enveloped)
                .setMaxFeePerGas(number("gasPrice"))
                .setMaxInclusionFeePerGas(number("gasPrice"))
        } else {
            builder.setTxMode(Ethereum.TransactionMode.Legacy).setGasPrice(number("gasPrice"))
        }
        return builder.build()
    }

    override suspend fun getHistoryDetails(settings: EventLocaleSettings): HistoryDetailsResponse =
        api.getHistoryDetails(
            walletAddress = settings.walletAddress,
            eventId = settings.eventId,
            lang = settings.language,
            decimalsSeparator = settings.decimalsSeparator,
            thousandsSeparator = settings.thousandsSeparator,
        )

    override suspend fun isChainSupported(chainId: Int): Boolean {
        val chains = supportedChains ?: try {
            api.getSupportedChains().chains.also { supportedChains = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReporter.logException(e)
            return false
        }
        return chainId in chains
    }

    override suspend fun saveHistoryItem(item: HistoryPendingItem) {
        val entity = HistoryMappers.toPendingEntity(item)
        // A sent replacement (speed up, cancel) takes the place of the pending item with its nonce.
        entity.nonce?.let { historyDao.deleteByNonce(entity.chainId, it) }
        historyDao.insertItems(listOf(entity))
    }

    override suspend fun refreshTransaction(chainId: Int, transactionHash: String) {
        val item = historyDao.getItemByHash(transactionHash) ?: return
        fetchHistory(
            PendingRecord(
                chainId = chainId,
                address = item.walletAddress,
                nextPageParam = null,
                perPage = REFRESH_PAGE_SIZE,
                type = PendingRecord.PageType.FIRST_PAGE,
                decimalSeparator = ".",
                thousandsSeparator = ",",
            )
        )
    }

    override suspend fun deleteTransaction(chainId: Int, hash: String) {
        historyDao.deleteByHash(chainId, hash)
    }

    override suspend fun clearAll() {
        historyDao.deleteAllItems()
        lastTimestampDao.deleteAllTimestamps()
    }

    private companion object {
        const val REFRESH_PAGE_SIZE = 20
    }
}
