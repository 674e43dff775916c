package app.history.flow2

import android.content.Context
import app.fusion.FusionProcessor
import app.history.HistoryRepository
import app.history.api.DetailsApiContract
import app.history.domain.GetHistoryDetailsUseCase
import app.navigation2.LocaleSeparators
import app.settings3.AppSettingsRepository
import activity.ItemsWithTitles
import history.EventLocaleSettings
import history.HistoryDetails
import io.lanrerex.android.R
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse
import items.FusionScreenType
import ui.cells.StatusAction
import ui.cells.StatusMessageCell

class GetHistoryDetailsUseCaseImpl(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val historyRepository: HistoryRepository,
    private val detailsApi: DetailsApiContract,
    private val fusionProcessor: FusionProcessor,
) : GetHistoryDetailsUseCase {

    // Last loaded details, reused unless a refresh is forced
    private var cachedDetails: HistoryDetailsResponse? = null

    /**
     * Loads details by event id, or by chain and hash when the id is empty, then flattens the
     * response into HistoryDetails and caches it for later calls.
     */
    override suspend fun getDetails(request: GetHistoryDetailsUseCase.HistoryDetailsRequest, forceRefresh: Boolean): HistoryDetails {
        val detailsResponse = if (request.id.isNotEmpty()) {
            // The cache is not keyed by id, so any non-empty id returns the last response unless
            // forceRefresh is set.
            if (cachedDetails != null && !forceRefresh) {
                cachedDetails!!
            } else {
                historyRepository.getHistoryDetails(
                    EventLocaleSettings(
                        walletAddress = request.walletAddress,
                        eventId = request.id,
                        language = appSettingsRepository.language,
                        decimalSeparator = LocaleSeparators.decimalSeparator(context).toString(),
                        thousandSeparator = LocaleSeparators.groupingSeparator(context).toString(),
                    )
                )
            }
        } else {
            // if the request is stored in local db
            val item = checkNotNull(request.hash) { "eventId and hash can't be empty at the same time" }
                .let { hash -> historyRepository.getHistoryItem(request.chainId, hash) }

            // A locally stored item's hash is used as the event id, so the recursive call always
            // takes the id branch and cannot recurse again.
            val itemId = item?.hash
            if (!itemId.isNullOrEmpty())
                return getDetails(
                    request = request.copy(id = itemId, hash = request.hash),
                    forceRefresh = forceRefresh
                )
            // Without a usable stored hash the pending endpoint is queried; a missing item sends
            // an empty network string.
            detailsApi.getPendingHistoryDetails(request.chainId, item?.network ?: "")
        }
        // Pending responses are cached too, so a later id request without forceRefresh gets them
        // back.
        cachedDetails = detailsResponse

        // Header fields are only read when the header has the expected type
        val header = detailsResponse.header
        val headerKey = header.key
        var date: String? = null
        var txTime: Long? = null
        var eventStatus: String? = null
        var statusTitle: String? = null
        if (headerKey?.type == "history-header") {
            val keyValue = headerKey.value
            date = keyValue?.title ?: ""
            // subTitle is read as seconds and turned into milliseconds, e.g. "1700" becomes
            // 1700000; text that is not a number leaves txTime null.
            txTime = keyValue?.subTitle?.toLongOrNull()?.let { it * 1000 }
            eventStatus = header.value?.value?.status
            statusTitle = header.value?.value?.title
        }
        val txType = detailsResponse.txType

        var txHash: String? = null
        var orderHash: String? = null
        detailsResponse.data.forEach { itemGroup ->
            itemGroup.items.forEach { item ->
                if (item.key?.type == "title" && item.value?.type == "txHash") {
                    // If several groups hold a txHash title, the last one wins; the same goes for
                    // orderHash below.
                    txHash = item.value?.value?.value
                }

                if (item.key?.type == "order-fill") {
                    orderHash = item.key?.value?.orderHash
                }
            }
        }

        // isFusion comes from the id text, while the adapter call below uses request.isFusion, so
        // the two flags can disagree.
        val isFusion = request.id.contains("fu")

        val eventItems = fusionProcessor.getAdapterItems(
            detailsResponse.data,
            emptyList(),
            request.isFusion,
            FusionScreenType.HISTORY_DETAILS,
        ).items.toMutableList()

        // The stalled message with a remove button is added only for pending events that are not
        // fusion.
        when (eventStatus) {
            "pending" -> {
                if (!isFusion) {
                    val statusCell = StatusMessageCell(
                        message = context.getString(R.string.transaction_stalled),
                        action = StatusAction.Button(
                            type = 3,
                            actionName = context.getString(R.string.action_remove),
                        )
                    )
                    eventItems.add(statusCell)
                }
            }
        }

        val isLimitOrder = txType == "LimitOrderFill" ||
                txType == "LimitOrderCancel" ||
                txType == "LimitOrderCancelAll"

        return HistoryDetails(
            eventId = request.id,
            transactionType = txType ?: "",
            txHash = txHash,
            orderHash = orderHash,
            date = date,
            txTime = txTime,
            eventStatus = eventStatus,
            statusTitle = statusTitle,
            detailAnimatedItem = eventItems,
            isFusion = isFusion,
            isLimitOrder = isLimitOrder,
            sendTxMeta = detailsResponse.sendTxMeta,
            eventType = detailsResponse.eventType!!,
            nestedScreens = detailsResponse.nestedScreens,
        )
    }

    /**
     * Always fetches fresh and neither reads nor updates cachedDetails.
     */
    suspend fun getSwapFillDetails(walletAddress: String, eventId: String): ItemsWithTitles {
        val details = historyRepository.getHistoryDetails(
            EventLocaleSettings(
                walletAddress = walletAddress,
                eventId = eventId,
                language = appSettingsRepository.language,
                decimalSeparator = LocaleSeparators.decimalSeparator(context).toString(),
                thousandSeparator = LocaleSeparators.groupingSeparator(context).toString(),
            )
        )
        // Throws when the nested "fusion-swap-fills" screen is absent.
        val list = details.nestedScreens?.find { it.id == "fusion-swap-fills" }?.data ?: error("fusion-swap-fills not found")
        val fusionItems = fusionProcessor.getAdapterItems(
            details = list,
            clearSelection = emptyList(),
            isFusion = true,
            screenType = FusionScreenType.HISTORY_DETAILS,
        ).items

        // Positions within each group mapped to their event details data
        val actionDataMap = mutableMapOf<Int, String?>()
        list.forEach { itemGroup ->
            itemGroup.items.forEachIndexed { index, item ->
                if (item.value?.type == "show-event-details") {
                    // Keys are positions within a group, so a later group overwrites entries from
                    // earlier groups at the same index.
                    actionDataMap[index] = item.value?.value?.data
                }
            }
        }

        return ItemsWithTitles(items = fusionItems, titles = actionDataMap)
    }

    suspend fun isPending(chainId: Int, hash: String): Boolean {
        // Null when the item is not stored, which counts as not pending.
        return historyRepository.getHistoryItem(chainId, hash)?.direction == 1
    }
}
