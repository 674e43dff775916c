/*
 * Soft-deletes a wallet by flagging it deleted with a timestamp. If the current selection pointed
 * at it, the selection moves to another wallet. It then removes its WalletConnect sessions and
 * triggers a backup sync.
 */
package app.wallet.usecase

import wallets.WalletsRepository

import app.settings3.AppSettingsRepository
import app.drive.DriveBackupRestoreUseCase
import app.util4.KronosHolder
import app.walletconnect.request.WalletConnectRepository

class TempWalletDeleter(
    private val appSettingsRepository: AppSettingsRepository,
    private val walletsRepository: WalletsRepository,
    private val wc2Repository: WalletConnectRepository,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
) : TempDeleteWalletUseCase {

    override suspend fun invoke(walletAddress: String) {
        val wallet = walletsRepository.getWallet(walletAddress)
        // An unknown address skips the update and selection steps but still clears sessions and
        // syncs.
        if (wallet == null) {
            wc2Repository.removeSessions(walletAddress)
            driveBackupRestoreUseCase.triggerSync()
            return
        }

        val clock = KronosHolder.kronosClock
        // NTP time is used when available, falling back to the local clock.
        val time = (clock.getCurrentNtpTimeMs() ?: clock.getCurrentTimeMs())
        walletsRepository.updateWallet(
            wallet.copy(isDeleted = true, deletionSynchronizedDateMills = time)
        )

        // update selected wallet
        val selectedWalletAddress = appSettingsRepository.currentWalletAddress
        if (selectedWalletAddress == walletAddress) {
            // Takes whichever wallet getWallets lists first, and null clears the selection when
            // the list is empty.
            val anotherWallet = walletsRepository.getWallets().firstOrNull()
            appSettingsRepository.currentWalletAddress = anotherWallet?.walletAddress
        }

        wc2Repository.removeSessions(walletAddress)
        driveBackupRestoreUseCase.triggerSync()
    }
}
