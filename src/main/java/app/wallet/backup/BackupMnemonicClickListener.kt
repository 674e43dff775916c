/*
 * On click, navigates through the fragment's view model to the backup phrase screen, carrying that
 * view model's wallet address.
 */
package app.wallet.backup

import android.view.View
import io.lanrerex.android.presentation.ui.newWallet.generate.BackupMnemonicNewWalletFragment

class BackupMnemonicClickListener(private val fragment: BackupMnemonicNewWalletFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.run {
            navigate(ToBackUpPhraseAction(address))
        }
    }
}
