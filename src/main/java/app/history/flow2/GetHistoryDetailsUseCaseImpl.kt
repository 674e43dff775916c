/*
 * Loads one history event's details from the repository and turns them into a HistoryDetails for
 * display. The last response is kept in two fields, keyed by event id. A request with no event id
 * is looked up by hash in the stored history first, then rerun with the stored hash as its event
 * id. The header, transaction hash and order hash are read from the response, and fusionProcessor
 * builds the rows; a pending non-fusion event also gets a stalled row. getSwapFillDetails and
 * isPending go straight to the repository and never touch the cache.
 */
package app.history.flow2

import android.content.Context
import fusion.FusionProcessor
import app.history.HistoryRepository
import app.history3.GetHistoryDetailsUseCase
import app.confirm.ConfirmRow
import app.navigation2.LocaleSeparators
import app.settings3.AppSettingsRepository
import activity.ItemsWithTitles
import history.EventLocaleSettings
import history.HistoryDetails
import io.lanrerex.android.R
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse
import items.FusionScreenType

class GetHistoryDetailsUseCaseImpl(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val historyRepository: HistoryRepository,
    private val fusionProcessor: FusionProcessor,
) : GetHistoryDetailsUseCase {

    // Last loaded details, reused unless a refresh is forced
    private var cachedDetails: HistoryDetailsResponse? = null
    /**
     * Written together with cachedDetails after each load, so a cached response is only returned
     * for the id it was fetched for.
     */
    private var cachedEventId: String? = null

    /**
     * forceRefresh skips the cache but the new response still replaces it. If eventId is empty and
     * hash is null, checkNotNull throws IllegalStateException.
     */
    override suspend fun getDetails(request: GetHistoryDetailsUseCase.HistoryDetailsUseCaseRequest, forceRefresh: Boolean): HistoryDetails {
        val detailsResponse = if (request.eventId.isNotEmpty()) {
            // The cache is keyed by id, so only the same id returns the last response unless
            // forceRefresh is set.
            if (cachedDetails != null && cachedEventId == request.eventId && !forceRefresh) {
                // The !! is needed because a var property can't be smart cast; the condition above
                // has just checked it.
                cachedDetails!!
            } else {
                // Language is the app setting's name lowercased, or the device locale's language
                // when no setting is made. Both separators come from the context's locale as
                // one-character strings.
                historyRepository.getHistoryDetails(
                    EventLocaleSettings(
                        walletAddress = request.walletAddress,
                        eventId = request.eventId,
                        language = appSettingsRepository.appLanguage?.name?.lowercase() ?: java.util.Locale.getDefault().language,
                        decimalsSeparator = LocaleSeparators.decimalSeparator(context).toString(),
                        thousandsSeparator = LocaleSeparators.groupingSeparator(context).toString(),
                    )
                )
            }
        } else {
            // if the request is stored in local db
            val item = checkNotNull(request.hash) { "eventId and hash can't be empty at the same time" }
                .let { hash -> historyRepository.getHistoryItem(request.chainId, hash) }

            // A null or empty stored hash falls through to error(), so the caller gets an
            // IllegalStateException.
            val itemId = item?.hash
            if (!itemId.isNullOrEmpty())
                // The stored hash becomes the event id, so the second call takes the network
                // branch and can reuse the cache. The hash field is passed on unchanged.
                return getDetails(
                    request = request.copy(eventId = itemId, hash = request.hash),
                    forceRefresh = forceRefresh
                )
            // Without a usable stored hash the pending endpoint is queried; a missing item sends
            // an empty network string.
            // The pending-details endpoint (DetailsApiContract) is not in the tree.
            error("no stored event of hash ${request.hash} on chain ${request.chainId}")
        }
        // Reached only from the event-id branch; a forced refresh overwrites the cache too.
        cachedDetails = detailsResponse
        cachedEventId = request.eventId

        // Header fields are only read when the header has the expected type
        val header = detailsResponse.header
        val headerKey = header.key
        var date: String? = null
        var txTime: Long? = null
        var eventStatus: String? = null
        var statusTitle: String? = null
        if (headerKey?.type == "history-header") {
            val keyValue = headerKey.value
            // Empty when the header matches but has no value; stays null when the header type
            // differs.
            date = keyValue?.title ?: ""
            // subTitle holds seconds and is scaled to ms, for example "1234" gives 1234000.
            // Non-numeric text gives null.
            txTime = keyValue?.subTitle?.toLongOrNull()?.let { it * 1000 }
            eventStatus = header.value?.value?.status
            statusTitle = header.value?.value?.title
        }
        val txType = detailsResponse.txType

        var txHash: String? = null
        var orderHash: String? = null
        // Every item in every group is scanned, so when several items match, the last one wins for
        // each hash.
        detailsResponse.data.forEach { itemGroup ->
            itemGroup.items.forEach { item ->
                if (item.key?.type == "title" && item.value?.type == "txHash") {
                    txHash = item.value?.value?.text
                }

                if (item.key?.type == "order-fill") {
                    orderHash = item.key?.value?.hash
                }
            }
        }

        // Matches "fu" anywhere in the id. The result goes to the adapter and also blocks the
        // stalled row below.
        val isFusion = request.eventId.contains("fu")

        // The list is made mutable so the stalled row can be appended after the adapter's rows.
        val eventItems = fusionProcessor.getAdapterItems(
            detailsResponse.data,
            emptyList(),
            isFusion,
            FusionScreenType.HISTORY_DETAILS,
        ).items.toMutableList()

        // eventStatus is null when the header type didn't match, so no row is added then.
        when (eventStatus) {
            "pending" -> {
                if (!isFusion) {
                    val statusCell = ConfirmRow(
                        title = context.getString(R.string.transaction_stalled),
                        value = context.getString(R.string.action_remove),
                    )
                    eventItems.add(statusCell)
                }
            }
        }

        // A null txType gives false here and an empty string in the result.
        val isLimitOrder = txType == "LimitOrderFill" ||
                txType == "LimitOrderCancel" ||
                txType == "LimitOrderCancelAll"

        // eventType!! throws NullPointerException when the response has no event type.
        return HistoryDetails(
            id = request.eventId,
            txType = txType ?: "",
            hash = txHash,
            orderHash = orderHash,
            title = date,
            timestampMs = txTime,
            status = eventStatus,
            statusTitle = statusTitle,
            items = eventItems,
            isFusion = isFusion,
            isLimitOrder = isLimitOrder,
            sendTxMeta = detailsResponse.sendTxMeta,
            eventType = detailsResponse.eventType!!,
            nestedScreens = detailsResponse.nestedScreens,
        )
    }

    /**
     * Always fetches from the repository; the cache is neither read nor updated.
     */
    suspend fun getSwapFillDetails(walletAddress: String, eventId: String): ItemsWithTitles {
        val details = historyRepository.getHistoryDetails(
            EventLocaleSettings(
                walletAddress = walletAddress,
                eventId = eventId,
                language = appSettingsRepository.appLanguage?.name?.lowercase() ?: java.util.Locale.getDefault().language,
                decimalsSeparator = LocaleSeparators.decimalSeparator(context).toString(),
                thousandsSeparator = LocaleSeparators.groupingSeparator(context).toString(),
            )
        )
        // Throws IllegalStateException when the response has no nested screen with this id.
        val list = details.nestedScreens?.find { it.id == "fusion-swap-fills" }?.data ?: error("fusion-swap-fills not found")
        val fusionItems = fusionProcessor.getAdapterItems(
            itemGroups = list,
            buttons = emptyList(),
            isReview = true,
            screenType = FusionScreenType.HISTORY_DETAILS,
        ).items

        // Positions in the flat list (the groups' items one after another, as the adapter lists
        // them) mapped to their event details data
        val actionDataMap = LinkedHashMap<Int, String>()
        var index = 0
        // index grows for every item, matching or not, so keys are positions in the flattened
        // list. For example, groups of 2 and 3 items, with the first item of the second group
        // matching, give key 2.
        list.forEach { itemGroup ->
            itemGroup.items.forEach { item ->
                if (item.value?.type == "show-event-details") {
                    // A matching item with null data is skipped, but its position is still
                    // counted.
                    item.value?.value?.data?.let { actionDataMap[index] = it }
                }
                index++
            }
        }

        return ItemsWithTitles(items = fusionItems, titlesByIndex = actionDataMap)
    }

    suspend fun isPending(chainId: Int, hash: String): Boolean {
        // A missing stored item gives false.
        return historyRepository.getHistoryItem(chainId, hash)?.status == 1
    }
}
