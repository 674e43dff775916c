/*
 * Syncs token balances for the view model's network config and the stored wallet address. The
 * fetcher must be a TokenBalanceSynchronizer, or the cast throws.
 */
package app.send.confirm

import app.settings3.AppSettingsRepository
import app.wallet.usecase.TokenBalanceSynchronizer
import app.wallet.usecase.TokenBalancesContract

class InitialLoadCoroutine(
    private val fetcher: TokenBalancesContract,
    private val stateSource: AppSettingsRepository,
    private val viewModel: SendConfirmationViewModel,
) {
    suspend fun run() {
        // A missing address becomes an empty string, so the sync still runs.
        val address = stateSource.walletAddress ?: ""
        val config = viewModel.networkConfig
        (fetcher as TokenBalanceSynchronizer).syncBalances(config, address)
    }
}
