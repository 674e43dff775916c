package app.viewmodel.delegates

import io.lanrerex.android.feature.picker.tokens.TokensPickerViewModel

/**
 * Suspends until the picker delegate of the given view model finishes initializing.
 */
class TokensPickerInitializer(
    private val viewModel: TokensPickerViewModel
) {
    suspend fun run() {
        viewModel.pickerDelegate.initialize()
    }
}
