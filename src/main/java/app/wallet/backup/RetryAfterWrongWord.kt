/*
 * Vibrates briefly, waits one second, then asks a new question.
 */
package app.wallet.backup

import app.common.ext.vibrateBriefly
import kotlinx.coroutines.delay

suspend fun retryAfterWrongWord(viewModel: ConfirmBackupPhraseViewModel) {
    viewModel.application.vibrateBriefly()
    delay(1000L)
    viewModel.prepareQuestion()
}
