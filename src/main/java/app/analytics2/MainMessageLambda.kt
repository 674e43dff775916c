package app.analytics2

import popup.PopupMessageConfig

/**
 * Shows each message of the navigation helper through the view model's message events, which
 * MainActivity turns into a snackbar.
 */
internal class MainMessageLambda(
    private val viewModel: MainActivityViewModel,
) : suspend (PopupMessageConfig) -> Unit {
    override suspend fun invoke(message: PopupMessageConfig) {
        viewModel.postMessage(message)
    }
}
