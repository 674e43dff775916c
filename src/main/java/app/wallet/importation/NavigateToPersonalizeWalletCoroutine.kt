package app.wallet.importation

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import address.AddressType
import app.navigation3.PersonalizeWalletAction

/**
 * Only a known restriction other than WHITE or NO_INFO marks the wallet restricted. A null
 * restriction event counts as unrestricted.
 */
internal suspend fun ImportWalletViewModel.navigateToPersonalizeWallet() {
    val wallets = addressResolver.resolveAddress(inputText, importType)

    val personalizeWalletInfo = PersonalizeWalletInfo(
        showErrorToA = true,
        screen = AnalyticsEvent.Screen.Onboarding,
        isConnectWallet = true,
        isWalletConnect = importType == AddressType.ETHEREUM_ADDRESS,
        isRestricted = restrictionEvent.value
            ?.let { it != AddressRestriction.WHITE && it != AddressRestriction.NO_INFO } ?: false,
        wallets = wallets,
        ensName = selectedEnsName,
        hasFullScreenActionsHeader = isEditable,
        walletImportType = when (importType) {
            // Every chain-specific address type is reported to analytics as Invalid. Only
            // mnemonic, private key and watch-only get their own import type. The when has no else
            // branch, so any new AddressType must be mapped here before this compiles.
            AddressType.ETHEREUM_ADDRESS,
            AddressType.SOLANA_ADDRESS,
            AddressType.STELLAR_ADDRESS,
            AddressType.SUI_ADDRESS,
            AddressType.TON_ADDRESS,
            AddressType.UNSUPPORTED,
            AddressType.TRON_ADDRESS,
            -> AnalyticsEvent.WalletImportType.Invalid

            AddressType.MNEMONIC_KEY -> AnalyticsEvent.WalletImportType.Bip32
            AddressType.PRIVATE_KEY -> AnalyticsEvent.WalletImportType.PrivateKey
            AddressType.WATCH_ONLY_ADDRESS -> AnalyticsEvent.WalletImportType.Address
        },
    )

    navigate(
        navigationRequest = PersonalizeWalletAction(
            requestKey = "request_import_wallet",
            info = personalizeWalletInfo,
        ),
    )
}
