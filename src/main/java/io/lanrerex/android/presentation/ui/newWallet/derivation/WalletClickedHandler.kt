package io.lanrerex.android.presentation.ui.newWallet.derivation

import base.navigate
import app.derivation.DerivedWalletEditNameViewModel
import io.lanrerex.android.presentation.model.DerivedWalletModel
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import app.navigation3.PersonalizeFragmentAction

class WalletClickedHandler(
    private val receiver: DerivedWalletEditNameViewModel
) : (DerivedWalletModel) -> Unit {
    /**
     * Opens personalization for a new derived wallet rather than an edit, carrying its address,
     * name and cover as the starting colour.
     */
    override operator fun invoke(wallet: DerivedWalletModel) {
        val walletInfo = PersonalizeWalletInfo(
            // common edit params
            isEdit = false,
            editWalletId = this.receiver.editState.id,

            address = wallet.address,
            name = wallet.name,

            // derived wallet params
            color = wallet.cover
        )
        // The result comes back under this key, so the listener must use the same string.
        this.receiver.navigate(
            PersonalizeFragmentAction(
                key = "request_personalize_wallet_derived",
                args = walletInfo
            )
        )
    }
}
