/*
 * Opens the personalize screen for a tapped derived wallet. It passes the wallet's address, name
 * and cover, plus the screen it came from for analytics, and uses its own request key.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation

import app.derivation.DerivedWalletEditNameViewModel
import io.lanrerex.android.presentation.model.DerivedWalletModel
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import app.navigation3.PersonalizeFragmentAction

class WalletClickedHandler(
    private val receiver: DerivedWalletEditNameViewModel
) : (DerivedWalletModel) -> Unit {
    override operator fun invoke(wallet: DerivedWalletModel) {
        val walletInfo = PersonalizeWalletInfo(
            // common edit params
            isImport = false,
            analyticsScreen = this.receiver.editState.fromScreen,

            address = wallet.address,
            walletName = wallet.name,

            // derived wallet params
            cover = wallet.cover
        )
        // A listener for the personalize result has to use this same key string.
        this.receiver.navigate(
            PersonalizeFragmentAction(
                requestKey = "request_personalize_wallet_derived",
                info = walletInfo
            )
        )
    }
}
