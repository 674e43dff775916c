package app.wallet.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Runs suspend updates periodically and can be switched on or off (implemented by
 * PollingDataUseCaseImpl).
 */
interface WalletCardsSource {
    fun setEnabled(enabled: Boolean)

    /**
     * Runs update every period ms while collected; with a key, the time of the last successful run
     * is stored under it, so a restart waits out the rest of the period.
     */
    fun observeCards(period: Long, key: String?, update: suspend () -> Unit): Flow<Any>
}
