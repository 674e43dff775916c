/*
 * Turns the entered import text into resolved wallet info, builds the personalize-wallet screen
 * arguments from the view model's current import state, and navigates there. The suspend function
 * reads inputText, importType, restrictionEvent, selectedEnsName and isEditable, so those must be
 * set before it runs. The launcher wraps it in a view-model job.
 */
package app.wallet.importation

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import credentials.AddressType
import app.navigation3.PersonalizeWalletAction

internal suspend fun ImportWalletViewModel.navigateToPersonalizeWallet() {
    // Resolution runs before any arguments are built, so if it throws, no navigation happens.
    val wallets = addressResolver.resolveAddress(inputText, importType)

    val personalizeWalletInfo = PersonalizeWalletInfo(
        showAgreement = true,
        analyticsScreen = AnalyticsEvent.Screen.Onboarding,
        isImport = true,
        isReadOnly = importType == AddressType.ETHEREUM_ADDRESS,
        isRestricted = restrictionEvent.value
            ?.let { it != ImageBuilder.WHITE && it != ImageBuilder.NO_INFO } ?: false,
        address = wallets,
        walletName = selectedEnsName,
        // Typed, not scanned.
        analyticsImportedManually = isEditable,
        analyticsImportFormat = when (importType) {
            // Only mnemonic, private key and watch-only get their own import format.
            AddressType.MNEMONIC -> AnalyticsEvent.ImportFormat.Mnemonic
            AddressType.PRIVATE_KEY -> AnalyticsEvent.ImportFormat.PrivateKey
            // Watch-only imports are also the only ones marked read-only above.
            AddressType.ETHEREUM_ADDRESS -> AnalyticsEvent.ImportFormat.Address
            else -> null
        },
    )

    navigate(
        PersonalizeWalletAction(
            requestKey = "request_import_wallet",
            info = personalizeWalletInfo,
        ),
    )
}

/** The import's last step as a job of the view model (ImportWalletViewModelOnImportClicked starts it). */
fun ImportWalletViewModel.launchNavigateToPersonalizeWallet() = launchJob { navigateToPersonalizeWallet() }
