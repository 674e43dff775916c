package app.domain.addwallet

import app.common.ext.asyncSafe
import wallets.WalletsRepository
import app.settings3.TimingsRepository
import app.util4.KronosHolder
import app.wallet.usecase.BalanceFetcher
import java.math.BigDecimal
import kotlinx.coroutines.supervisorScope

class ShowSeedPhraseReminderUseCaseImpl(
    private val walletsRepository: WalletsRepository,
    private val getWalletBalanceUseCase: BalanceFetcher,
    private val timingsRepository: TimingsRepository,
) : ShowSeedPhraseReminderUseCase {
    /**
     * Returns the first wallet address in list order with a positive balance, or null.
     */
    override suspend operator fun invoke() = supervisorScope {
        walletsRepository.getWallets()
            .filter { !it.isPhraseBackedUp }
            .filter { (KronosHolder.kronosClock.getCurrentNtpTimeMs() ?: KronosHolder.kronosClock.getCurrentTimeMs()) - timingsRepository.getSeedReminderTime(it.walletAddress) > 24 * 60 * 60 * 1000L /*24 hours*/ }
            .map { wallet ->
                wallet.walletAddress to asyncSafe { getWalletBalanceUseCase(wallet.walletAddress) }
            }.firstOrNull {
                (it.second.await() ?: BigDecimal.ZERO) > BigDecimal.ZERO
            }?.first
    }
}
