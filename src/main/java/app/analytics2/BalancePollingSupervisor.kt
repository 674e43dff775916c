/*
 * Refreshes token balances for every wallet except the current one, skipping wallets updated
 * recently enough. The freshness window grows with list distance, from 60 to 120 seconds. Stale
 * wallets are fetched concurrently, and run waits for all of them.
 */
package app.analytics2

import app.common.ext.asyncSafe
import app.data.entity.ApprovalEntity
import app.network.NetworkConfig
import app.util4.KronosHolder
import kotlin.math.abs
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

internal class BalancePollingSupervisor(
    private val addresses: List<String>,
    private val viewModel: PollingViewModel,
    private val items: List<ApprovalEntity>,
    private val groupedItems: Map<Int, List<String>>,
) {
    suspend fun run() {
        // supervisorScope keeps one wallet's failed child from cancelling the other wallets'
        // fetches.
        supervisorScope {
            val currentAddress = viewModel.appSettingsRepository.currentWalletAddress
            // currentIndex is -1 when the current address is not in the list.
            val currentIndex = addresses.indexOf(currentAddress)
            addresses
                .filterNot { it == currentAddress }
                .mapIndexed { index, walletAddress ->
                    val networkIterator = NetworkConfig.all
                    val min = 2
                    val max = 4
                    // NTP time is preferred; the device clock is used only when no NTP time is
                    // available.
                    val now = KronosHolder.kronosClock.getCurrentNtpTimeMs()
                        ?: KronosHolder.kronosClock.getCurrentTimeMs()
                    // Wallets further from the current one may stay stale longer before a reload
                    val delay = (now -
                            viewModel.tokenBalancesRepository.getOldestLastUpdate(
                                walletAddress = walletAddress
                            )) <
                            (abs(currentIndex - index) + 1)
                                .coerceIn(min, max)
                                .times(30_000)
                    // The window is (abs(currentIndex - index) + 1) clamped to 2..4, times 30,000
                    // ms. With currentIndex 0, index 0 gives 60,000 ms and index 5 gives 120,000
                    // ms. A wallet updated within that window maps to null and is not fetched.
                    when {
                        delay -> null

                        else -> asyncSafe {
                            viewModel.tokenBalancesRepository.fetchAndStore(
                                walletAddress = walletAddress,
                                chains = networkIterator,
                                approvals = items,
                                tokens = groupedItems
                            )
                        }
                    }
                }.filterNotNull()
                .awaitAll()
        }
    }
}
