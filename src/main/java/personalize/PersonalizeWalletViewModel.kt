/*
 * Finishes wallet personalization for a caller that asked for a result. The constructor passes
 * every dependency unchanged to BasePersonalizeWalletViewModel. This subclass only overrides
 * onPersonalized, which hands the finished WalletData back and closes the screen.
 */
package personalize

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.address.SaveTempDataUseCase
import app.domain.addwallet.FinishPersonalizeUseCase
import app.drive.DriveBackupRestoreUseCase
import app.compat.BundleUtils
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import mnemonic.GenerateNewMnemonicUseCase
import wallets.WalletCoversProvider
import wallets.WalletsRepository

class PersonalizeWalletViewModel(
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
    application,
    walletsRepository,
    finishPersonalizeUseCase,
    analytics,
    driveBackupRestoreUseCase,
    generateNewMnemonicUseCase,
    saveTempDataUseCase,
    walletCoversProvider,
    savedStateHandle,
) {

    /**
     * Wraps the data in a bundle under the "wallet_data" key and sends it under the request key
     * from personalizeArgs, so a reader must use both keys. The result is sent before navigateBack
     * runs.
     */
    override fun onPersonalized(data: WalletData, screen: AnalyticsEvent.Screen) {
        sendResult(personalizeArgs.requestKey, BundleUtils.bundleOf("wallet_data" to data))
        navigateBack()
    }
}
