/*
 * Builds the message shown after a swap is submitted, using the navigation arguments kept in the
 * saved state, and closes the screen by navigating back.
 */
package app.ui.swap

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import io.lanrerex.android.R
import java.util.concurrent.TimeUnit

class SwapSubmittedViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val submittedMessage: MutableLiveData<String>

    init {
        val args = SwapSubmittedFragmentArgs.fromSavedStateHandle(savedStateHandle)
        // Seconds become whole minutes by truncation: 150 gives 2, and 59 gives 0, which still
        // goes through the plural lookup.
        val minutes = TimeUnit.SECONDS.toMinutes(args.durationSec.toLong()).toInt()
        // The minute count both picks the plural form and fills its format argument.
        val minutesString = application.resources.getQuantityString(R.plurals.minutes, minutes, minutes)
        submittedMessage = MutableLiveData(application.getString(R.string.text_swap_fusion_submitted, minutesString))
    }

    /** The close button (written from the dialog's call, as the other dialogs close). */
    fun onCloseClicked() = navigateBack()
}
