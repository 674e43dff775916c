/*
 * Handles clicks chosen by state kind. State 0 reports a balance click to the wallet card's
 * listener if one is set, and any other value sends an event that navigates to the mnemonic screen
 * with the view model's address.
 */
package app.ui.gas

import android.view.View
import app.backup.inject.ToMnemonicFragmentAction
import io.lanrerex.android.design.customViews.WalletCardView
import io.lanrerex.android.presentation.ui.newWallet.backup.BackupPhraseInfoFragment

internal class InfoClickListener(
    private val stateKind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (stateKind) {
            0 -> (target as WalletCardView).cardListener?.onCardBalanceClick()
            else -> {
                with (target as BackupPhraseInfoFragment) {
                    navigator.sendEvent(ToMnemonicFragmentAction(viewModel.value.address))
                }
            }
        }
    }
}
