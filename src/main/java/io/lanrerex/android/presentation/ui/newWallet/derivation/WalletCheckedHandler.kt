/*
 * Toggles a derived wallet in the view model's selection, matching wallets by address: an address
 * that is not yet selected is appended, and a selected one is removed. Every branch builds a fresh
 * list from the current state and writes a new state value with copy.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation

import app.derivation.DerivationViewModel
import app.derivation.SameAddressPredicate
import io.lanrerex.android.presentation.model.DerivedWalletModel

/**
 * handler to select or deselect derivation wallets and update view model
 * */
class WalletCheckedHandler(
    private val receiver: DerivationViewModel
) : (DerivedWalletModel) -> Unit {
    override operator fun invoke(wallet: DerivedWalletModel) {
        // Copying first means the list held by the current state is never changed in place.
        val selectedWallets = mutableListOf<DerivedWalletModel>()
        selectedWallets.addAll(this.receiver.state.value.selectedWallets)
        if (selectedWallets.isEmpty()) {
            selectedWallets.add(wallet)
            this.receiver.state.value = this.receiver.state.value.copy(
                selectedWallets = selectedWallets
            )
        } else {
            // For example, with selection [A, B], tapping B finds a match and takes the remove
            // branch, while tapping C finds none and gives [A, B, C].
            val selectedWallet = selectedWallets.firstOrNull {
                wallet.address == it.address
            }
            if (selectedWallet == null) {
                selectedWallets.add(wallet)
                this.receiver.state.value = this.receiver.state.value.copy(
                    selectedWallets = selectedWallets
                )
            } else {
                // removeAll drops every element the predicate accepts, not just the first match
                // found above.
                selectedWallets.removeAll(
                    SameAddressPredicate(wallet)
                )
                this.receiver.state.value = this.receiver.state.value.copy(
                    selectedWallets = selectedWallets
                )
            }
        }
    }
}
