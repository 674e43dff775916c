/*
 * Copies each change of a checkbox into the fragment's view model loading value: checked sets it
 * true, unchecked sets it false.
 */
package app.wallet.backup

import android.widget.CompoundButton
import io.lanrerex.android.presentation.ui.newWallet.generate.BackupMnemonicNewWalletFragment

class BackupMnemonicCheckedListener(private val fragment: BackupMnemonicNewWalletFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.loading.value = isChecked
    }
}
