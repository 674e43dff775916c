/*
 * Handles a tap according to an integer type code. Code 0 passes the tap on to a WalletCardView
 * through its callOnClick. Any other code relabels the remind-later button of a
 * BackupReminderFragment to match the state of its checkbox.
 */
package app.ui.gas

import android.view.View
import io.lanrerex.android.R
import io.lanrerex.android.design.customViews.WalletCardView
import io.lanrerex.android.presentation.ui.newWallet.backup.BackupReminderFragment

class CardReminderClickListener(private val type: Int, private val target: Any) :
        View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // The card now takes its taps as its own click listener.
            0 -> (target as WalletCardView).callOnClick()
            else -> with(target as BackupReminderFragment) {
                // Every type other than 0 casts target to BackupReminderFragment, so any other
                // target object throws ClassCastException. The label is read from the checkbox
                // only at the moment of this tap.
                binding.remindLaterButton.text =
                        if (binding.notShowCheckBox.isChecked) {
                            requireContext().getString(R.string.action_seed_backup_not_ask)
                        } else {
                            requireContext().getString(R.string.remind_me_later)
                        }
            }
        }
    }
}
