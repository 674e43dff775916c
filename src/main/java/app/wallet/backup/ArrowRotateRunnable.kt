/*
 * When run, animates the fragment's status view back to zero rotation over 100 milliseconds.
 */
package app.wallet.backup

import io.lanrerex.android.presentation.ui.newWallet.generate.ConfirmBackupPhraseFragment

class ArrowRotateRunnable(private val fragment: ConfirmBackupPhraseFragment) : Runnable {
    override fun run() {
        fragment.binding.statusView.animate().rotation(0f).setDuration(100).start()
    }
}
