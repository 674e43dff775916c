package app.domain.addwallet

import app.common.ext.asyncSafe
import wallets.WalletsRepository
import app.settings3.TimingsRepository
import app.util4.KronosHolder
import app.wallet.usecase.BalanceFetcher
import java.math.BigDecimal
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ShowSeedPhraseReminderUseCaseImpl(
    private val walletsRepository: WalletsRepository,
    private val getWalletBalanceUseCase: BalanceFetcher,
    private val timingsRepository: TimingsRepository,
) : ShowSeedPhraseReminderUseCase {
    /** One check at a time: the next one starts once the last has saved the time of the reminder it opens. */
    private val checkLock = Mutex()

    /**
     * Returns the first wallet address in list order with a positive balance, or null. Its reminder
     * opens now, so its reminder time is saved: the next checks leave it for a day, as "Remind me later" does.
     */
    override suspend operator fun invoke() = checkLock.withLock { supervisorScope {
        walletsRepository.getWallets()
            .filter { !it.isPhraseBackedUp }
            .filter { (KronosHolder.kronosClock.getCurrentNtpTimeMs() ?: KronosHolder.kronosClock.getCurrentTimeMs()) - timingsRepository.getSeedReminderTime(it.walletAddress) > 24 * 60 * 60 * 1000L /*24 hours*/ }
            .map { wallet ->
                wallet.walletAddress to asyncSafe { getWalletBalanceUseCase(wallet.walletAddress) }
            }.firstOrNull {
                (it.second.await() ?: BigDecimal.ZERO) > BigDecimal.ZERO
            }?.first
            ?.also { timingsRepository.saveSeedReminderTime(KronosHolder.kronosClock.getCurrentNtpTimeMs() ?: KronosHolder.kronosClock.getCurrentTimeMs(), it) }
    } }
}
