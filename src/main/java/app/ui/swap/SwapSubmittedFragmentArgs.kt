package app.ui.swap

import androidx.lifecycle.SavedStateHandle

/**
 * The fusion-submitted dialog's argument, the order's expected duration in seconds (written from
 * its one caller, SwapSubmittedViewModel).
 */
class SwapSubmittedFragmentArgs(val durationSec: Int) {
    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = SwapSubmittedFragmentArgs(
            savedStateHandle.get<Int>("durationSec")
                ?: throw IllegalArgumentException("Required argument \"durationSec\" is missing")
        )
    }
}
