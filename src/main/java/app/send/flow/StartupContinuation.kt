/*
 * Calls the view model's startup when invoked and adds nothing else.
 */
package app.send.flow

import io.lanrerex.android.presentation.ui.send.main.SendViewModel

class StartupContinuation(private val viewModel: SendViewModel) {
    suspend operator fun invoke() {
        viewModel.startup()
    }
}
