package assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.settings3.AppSettingsRepository
import event.WalletDataRefreshingEvent
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import wallets.WalletsRepository

/**
 * The home screen's refresh of the wallet data: [refreshData] reloads it, [lastUpdateAndCategory]
 * tells the pull-to-refresh header when that last succeeded, [dataRefreshingEvent] how it ended.
 */
class AssetsViewModel(
    private val walletsRepository: WalletsRepository,
    private val appSettingsRepository: AppSettingsRepository,
) : BaseViewModel() {

    /** The running refresh; null before the first one. */
    var refreshJob: Job? = null
        private set

    private val lastUpdate = MutableLiveData<Pair<Long, String?>>()
    val lastUpdateAndCategory: LiveData<Pair<Long, String?>> = lastUpdate

    private val refreshingEvent = MutableLiveData<WalletDataRefreshingEvent>()
    val dataRefreshingEvent: LiveData<WalletDataRefreshingEvent> = refreshingEvent

    /** Starts a refresh, replacing one that is still running. */
    fun refreshData() {
        refreshJob?.cancel()
        refreshJob = launchJob {
            val event = try {
                walletsRepository.refreshWallets()
                lastUpdate.postValue(System.currentTimeMillis() to null)
                WalletDataRefreshingEvent.Success
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                WalletDataRefreshingEvent.NoNetwork
            } catch (e: Exception) {
                WalletDataRefreshingEvent.NetworksError(listOf(appSettingsRepository.network))
            }
            refreshingEvent.postValue(event)
        }
    }
}
