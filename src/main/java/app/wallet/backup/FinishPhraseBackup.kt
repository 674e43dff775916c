/*
 * Marks the wallet as phrase-backed-up, starts a drive sync, waits one second and then navigates
 * to the success screen.
 */
package app.wallet.backup

import androidx.navigation.ActionOnlyNavDirections
import io.lanrerex.android.R
import kotlinx.coroutines.delay

suspend fun finishPhraseBackup(viewModel: ConfirmBackupPhraseViewModel) {
    // If no wallet matches the address, the update is skipped but the sync and navigation still
    // happen.
    viewModel.walletsRepository.getWallet(viewModel.address)?.let { wallet ->
        val updatedWallet = wallet.copy(isPhraseBackedUp = true)
        viewModel.walletsRepository.updateWallet(updatedWallet)
    }
    viewModel.driveBackupRestoreUseCase.triggerSync()
    delay(1000L)
    viewModel.navigate(ActionOnlyNavDirections(R.id.toSuccess))
}
