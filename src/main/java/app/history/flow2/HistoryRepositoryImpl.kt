package app.history.flow2

import app.history.HistoryRepository
import history.HistoryRequest
import history.PendingRecord
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.text.DecimalFormatSymbols

/**
 * Forces the history of a wallet to update: stores the newest page from the API (so completed
 * transactions replace their pending rows) and tells the open history list to reload.
 */
class HistoryRepositoryImpl(
    private val historyRepository: HistoryRepository,
) {
    private val mutableUpdates = MutableSharedFlow<Pair<String, HistoryRequest.HistoryMode>>(extraBufferCapacity = 1)

    /** Wallet address and mode of each forced update. */
    val updates: SharedFlow<Pair<String, HistoryRequest.HistoryMode>> = mutableUpdates

    suspend fun forceUpdateHistory(walletAddress: String, mode: HistoryRequest.HistoryMode) {
        val symbols = DecimalFormatSymbols.getInstance()
        historyRepository.fetchHistory(
            PendingRecord(
                chainId = null,
                address = walletAddress,
                nextPageParam = null,
                perPage = PAGE_SIZE,
                type = PendingRecord.PageType.FIRST_PAGE,
                decimalSeparator = symbols.decimalSeparator.toString(),
                thousandsSeparator = symbols.groupingSeparator.toString(),
            )
        )
        mutableUpdates.emit(walletAddress to mode)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
