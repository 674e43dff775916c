package controller

import activity.ActivityCell
import app.history.flow2.GetHistoryListUseCase
import app.settings3.AppSettingsRepository
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The pending items shown above the history pages. While any of them is pending they are read
 * again every few seconds, with the filter settings of the load that brought them.
 */
class ListStateController(
    private val appSettingsRepository: AppSettingsRepository,
    private val historyDataSource: GetHistoryListUseCase,
    private val scope: CoroutineScope,
) {
    private var job: Job? = null

    private val mutableItems = MutableStateFlow<List<ActivityCell>>(emptyList())
    val items: StateFlow<List<ActivityCell>> = mutableItems

    fun updateList(items: List<ActivityCell>, settings: HistoryFiltersSettings) {
        mutableItems.value = items
        clearJob()
        if (items.none { it.isPending }) return
        job = scope.launch {
            while (isActive && mutableItems.value.any { it.isPending }) {
                delay(PENDING_REFRESH_MS)
                val walletAddress = appSettingsRepository.walletAddress() ?: return@launch
                mutableItems.value = historyDataSource.getPendingUiItems(
                    chainId = appSettingsRepository.getNetworkConfig().chainId,
                    walletAddress = walletAddress,
                    settings = settings,
                )
            }
        }
    }

    fun clearJob() {
        job?.cancel()
        job = null
    }

    private companion object {
        const val PENDING_REFRESH_MS = 5_000L
    }
}
