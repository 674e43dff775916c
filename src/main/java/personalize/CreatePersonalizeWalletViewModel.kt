/*
 * Once the user finishes personalizing a new or imported wallet, this saves it, asks the backup to
 * sync, reports analytics and navigates to the success screen. The Continue control is switched
 * off while saving and switched back on only if saving fails. In that case no events are sent and
 * no navigation happens.
 */
package personalize

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.domain.addwallet.FinishPersonalizeUseCase
import app.navigation3.ToSuccessCreatedWallet
import app.drive.DriveBackupRestoreUseCase
import app.util4.CrashReporter
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import mnemonic.GenerateNewMnemonicUseCase
import app.address.SaveTempDataUseCase
import wallets.WalletCoversProvider
import wallets.WalletsRepository

class CreatePersonalizeWalletViewModel(
    application: Application,
    walletsRepository: WalletsRepository,
    finishPersonalizeUseCase: FinishPersonalizeUseCase,
    analytics: AnalyticsTracker,
    driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    generateNewMnemonicUseCase: GenerateNewMnemonicUseCase,
    saveTempDataUseCase: SaveTempDataUseCase,
    walletCoversProvider: WalletCoversProvider,
    savedStateHandle: SavedStateHandle,
) : BasePersonalizeWalletViewModel(
    application = application,
    walletsRepository = walletsRepository,
    finishPersonalizeUseCase = finishPersonalizeUseCase,
    analytics = analytics,
    driveBackupRestoreUseCase = driveBackupRestoreUseCase,
    generateNewMnemonicUseCase = generateNewMnemonicUseCase,
    saveTempDataUseCase = saveTempDataUseCase,
    walletCoversProvider = walletCoversProvider,
    savedStateHandle = savedStateHandle,
) {

    override fun onPersonalized(data: WalletData, screen: AnalyticsEvent.Screen) {
        launchJob {
            val result = runCatching {
                // Posted before saving so the user cannot continue again while the save is
                // running.
                canContinue.postValue(false)
                finishPersonalizeUseCase.finishPersonalize(walletData = data)
                // A failure while switching the backup on is only reported, it does not fail the flow
                try {
                    driveBackupRestoreUseCase.triggerSync()
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
            }

            // Any failure from finishPersonalize lands here. The control is re-enabled and the job
            // ends without analytics or navigation.
            result.onFailure {
                canContinue.postValue(true)
                return@launchJob
            }

            // Read after finishPersonalize returns, so the count is taken after the save step.
            val count = walletsRepository.getWalletsCount()
            val walletName = data.name
            walletInfo.apply {
                if (isImport) {
                    // An import sends its event only when both analytics fields are set; otherwise
                    // no created or imported event is sent.
                    if (analyticsImportedManually != null && analyticsImportFormat != null) {
                        analytics.track(
                            AnalyticsEvent.WalletImported(
                                screen,
                                analyticsImportedManually,
                                analyticsImportFormat,
                                count
                            )
                        )
                    }
                }
                else {
                    analytics.track(
                        AnalyticsEvent.WalletCreated(
                            screen,
                            count
                        )
                    )
                }
            }
            // Compares the saved name with personalizedName and sends a rename event only when
            // they differ.
            if (walletName != personalizedName) {
                analytics.track(AnalyticsEvent.WalletNameChanged)
            }

            // The success screen receives the import flag as its second argument: true for an
            // import, false for a new wallet.
            val backupMnemonic = personalizeArgs.info.isImport
            navigate(ToSuccessCreatedWallet(walletAddress, backupMnemonic))
        }
    }
}
