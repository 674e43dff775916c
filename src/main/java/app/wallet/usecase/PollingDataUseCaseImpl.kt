/*
 * Runs a polling loop that calls the update callback, waits one period after each success and
 * backs off exponentially after each failure. When a key is given, the time of each successful run
 * is saved in the timings repository and read again on start, so the first run waits out the rest
 * of the period. The enabled flag is shared mutable state checked on every pass; while it is false
 * the loop keeps ticking but skips the update. The flow never emits anything, so collecting it
 * only drives the loop, and cancelling the collection stops it.
 */
package app.wallet.usecase

import retrofit2.HttpException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.settings3.TimingsRepository
import app.log2.AppLogger

class PollingDataUseCaseImpl(
    private val timingsRepository: TimingsRepository,
) : WalletCardsSource {

    private var pollingEnabled = true

    override fun setEnabled(enabled: Boolean) {
        pollingEnabled = enabled
    }

    override fun observeCards(
        period: Long,
        key: String?,
        update: suspend () -> Unit
    ): Flow<Any> = channelFlow<Any> {
        launch {
            // Wait before the first update; it stays zero when no key is given or the stored time
            // is a full period or more in the past.
            var retryWaitDelay = 0L

            // Wait out the rest of the period since the last stored update
            if (key != null) {
                val rawTime = System.currentTimeMillis()
                val lastUpdate = timingsRepository.getLongPollingTime(key)
                if (rawTime - period <= lastUpdate) {
                    // Example: with a period of 60000 and the last update 20000 ms ago, the first
                    // run waits 40000 ms.
                    retryWaitDelay = period - (rawTime - lastUpdate)
                }
            }

            // Failure delay: it doubles with each consecutive failure (500, 1000, 2000 ms) and
            // goes back to 500 after a success.
            var currentDelay = 500L
            while (isActive) {
                runCatching {
                    delay(retryWaitDelay)
                    retryWaitDelay = 0L
                    if (pollingEnabled) {
                        update()
                    }
                }.onFailure { e ->
                    if (e is CancellationException) {
                        // Cancellation ends the polling coroutine instead of being logged and
                        // retried like other errors.
                        return@launch
                    } else if (e is HttpException) {
                        AppLogger.e(e, e.response()?.raw()?.request?.url.toString())
                    } else {
                        AppLogger.d(e)
                    }
                    delay(currentDelay)
                    // Exponential backoff, capped so the doubling cannot overflow
                    currentDelay = currentDelay.coerceAtMost(Long.MAX_VALUE / 2) * 2
                }.onSuccess {
                    currentDelay = 500L

                    if (key != null) {
                        timingsRepository.saveLongPollingTime(System.currentTimeMillis(), key)
                    }

                    delay(period)
                }
            }
        }
    }
}
