/*
 * Runs a deferred action on an untyped target chosen by code: it can collapse a toolbar's expanded
 * action view, advance a playback runner, or start tilting the backup-confirmation status view.
 */
package app.callbacks

import androidx.appcompat.widget.Toolbar
import app.wallet.backup.ArrowRotateRunnable
import io.lanrerex.android.databinding.FragmentConfirmBackupPharseBinding
import io.lanrerex.android.presentation.ui.newWallet.generate.ConfirmBackupPhraseFragment
import player.PlaybackRunner

class ToolbarCollapseRunnable(
    val action: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as Toolbar).collapseActionView()
            1 -> (target as PlaybackRunner).advance()
            else -> {
                // Tilts the status view to -5 degrees over 100 ms, and the end action hands the
                // same fragment to ArrowRotateRunnable once the tilt completes.
                val confirmBackupPharseFragment = target as ConfirmBackupPhraseFragment
                (confirmBackupPharseFragment.binding as FragmentConfirmBackupPharseBinding)
                    .statusView.animate().rotation(-5.0f).setDuration(100L)
                    .withEndAction(ArrowRotateRunnable(confirmBackupPharseFragment)).start()
            }
        }
    }
}
