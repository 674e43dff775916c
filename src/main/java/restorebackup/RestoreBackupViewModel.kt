/*
 * Restores a wallet backup from either a picked file URI or a Drive download, using the password
 * currently typed into the view model's text. reset reads the backup bytes and passes them with
 * the password to restoreUseCase. On success it applies Drive- or file-specific follow-up,
 * refreshes portfolio data for every stored wallet in the app scope, and navigates to the success
 * screen. Every failure logs through CrashReporter and posts one restore-failed popup.
 */
package restorebackup

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.backuppassword.AppViewModel
import app.navigation.args.NavigationRequest
import app.portfolio.PortfolioRepository
import app.settings3.BackupSettingsRepository
import app.settings3.PortfolioSettingsRepository
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import fragmentdialog.LoadingMessage
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import java.io.FileInputStream
import kotlinx.coroutines.launch
import wallets.WalletsRepository
import popup.PopupMessageConfig
import app.drive.DriveBackupRestoreUseCase
import backup.RestoreUseCase
import app.drive.DriveRepository

class RestoreBackupViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val backupSettingsRepository: BackupSettingsRepository,
    private val restoreUseCase: RestoreUseCase,
    private val driveRepository: DriveRepository,
    private val walletsRepository: WalletsRepository,
    private val portfolioSettingsRepository: PortfolioSettingsRepository,
    private val portfolioRepository: PortfolioRepository,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    private val analytics: AnalyticsTracker,
) : AppViewModel(application) {

    /**
     * A null or empty value means the backup must come from Drive.
     */
    private val fileUri = savedStateHandle.get<String>("fileUri")
    /**
     * A missing key defaults to false, but a key that is present with a null value throws while
     * the view model is being built.
     */
    private val isDrive: Boolean = if (savedStateHandle.contains("isDrive")) {
        savedStateHandle.get<Boolean>("isDrive")
            ?: throw IllegalArgumentException("Argument \"isDrive\" of type boolean does not support null values")
    } else {
        false
    }

    /**
     * With no text, the method returns without starting a job or showing a message.
     */
    override fun reset() {
        val password = this.text?.toString() ?: return
        launchJob(loadingMessage = LoadingMessage()) {
            try {
                // Without a URI, only the Drive path is valid; otherwise the thrown exception
                // reaches the outer catch and shows the failure popup.
                val contents = if (fileUri.isNullOrEmpty()) {
                    if (isDrive) {
                        val file = driveRepository.downloadBackupFile()
                            ?: throw IllegalStateException("Could not open backup file")
                        // The whole file is read into memory, and use closes the stream
                        // afterwards.
                        FileInputStream(file).use { it.readBytes() }
                    } else {
                        throw IllegalStateException("Restore file uri is empty and not drive backup")
                    }
                } else {
                    val stream = application.contentResolver.openInputStream(Uri.parse(fileUri))
                        ?: throw IllegalStateException("Bytes are null")
                    stream.use { it.readBytes() }
                }

                // A false result stops the job before any password, sync or navigation change.
                val success = restoreUseCase.restore(contents, password, isDrive)
                if (!success) {
                    showRestoreFailed()
                    return@launchJob
                }

                // The password is saved and sync is enabled only after the restore has succeeded.
                if (isDrive) {
                    backupSettingsRepository.savePassword(password)
                    driveRepository.setSyncEnabled(true)
                    sendEmptyResult("restoredDrive")
                } else {
                    // Failures while waiting on the Drive jobs are only logged, so the wallet
                    // refresh and navigation below still run, without the restoredFile result.
                    try {
                        driveBackupRestoreUseCase.awaitJobs(
                            withMerge = true,
                            cancelConfirmation = true,
                            enableDialog = true,
                        )
                        sendEmptyResult("restoredFile")
                    } catch (e: Exception) {
                        CrashReporter.logThrowable(null, e)
                    }
                }
                // Runs in the app scope, so the refresh and success tracking continue after this
                // view model is cleared.
                CoroutineScopes.appScope.launch {
                    restoreAllWallets()
                    analytics.track(AnalyticsEvent.RestoreResult.Success)
                }
                navigate(NavigationRequest(R.id.toSuccessRestoreFragment))
            } catch (e: Exception) {
                CrashReporter.logThrowable(null, e)
                showRestoreFailed()
            }
        }
    }

    private suspend fun restoreAllWallets() {
        val addresses = walletsRepository.getWallets().map { it.walletAddress }
        // Supported networks are updated before any per-wallet refresh starts.
        portfolioSettingsRepository.updateSupportedNetworks()
        // Each wallet gets a token PnL refresh and then a portfolio PnL refresh, one wallet after
        // another.
        addresses.forEach { wallet ->
            portfolioRepository.refreshTokenPnl(wallet)
            portfolioRepository.refreshPortfolioPnl(wallet)
        }
    }

    private fun showRestoreFailed() {
        postMessage(
            PopupMessageConfig(
                message = application
                    .getString(R.string.restore_failed),
            ),
        )
    }
}
