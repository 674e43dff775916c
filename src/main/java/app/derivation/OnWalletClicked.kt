/*
 * On a wallet tap, looks up the wallet by address and reports its type and derivability to
 * analytics. It then navigates either to the derivation screen, carrying the screen it came from,
 * or to a backup-required warning when the wallet isn't derivable.
 */
package app.derivation

import app.navigation3.BackupRequiredWarningAction
import app.navigation3.DerivationDirection
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams

class OnWalletClicked(
    val viewModel: WalletToDerivativePickerViewModel,
    val address: String,
    val derivable: Boolean
) {
    operator fun invoke() {
        val walletData = viewModel.walletsRepository.getWallet(address)
        // Maps the wallet's base kind to its analytics type; unknown or missing wallets count as plain addresses
        val walletType = when (walletData?.base) {
            0 -> {
                AnalyticsEvent.WalletType.Bip32
            }

            1 -> {
                AnalyticsEvent.WalletType.PrivateKey
            }

            3 -> {
                AnalyticsEvent.WalletType.LedgerNanoX
            }

            4 -> {
                AnalyticsEvent.WalletType.RalvaVik1inch
            }

            else -> {
                AnalyticsEvent.WalletType.Address
            }
        }

        viewModel.analytics.track(
            AnalyticsEvent.WalletSelected(
                walletType,
                derivable
            )
        )

        // Only derivable decides the route; walletData is not checked, so a missing wallet still
        // navigates.
        val direction = if (derivable) DerivationDirection(DerivationFragmentParams(address, viewModel.screenState.fromScreen)) else BackupRequiredWarningAction(address)
        viewModel.navigate(direction)
    }
}
