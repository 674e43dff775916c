/*
 * Builds the passcode-type choices for a selection dialog and marks the one named in the dialog
 * arguments. Each PinLength value becomes a SelectItem with a localized title and its ordinal as
 * itemId, so a choice's list index equals its itemId.
 */
package app.ui.passcode

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.adapters.SelectItem
import app.base.BaseViewModel
import app.security.PinLength
import io.lanrerex.android.R
import androidx.lifecycle.MutableLiveData

class PasscodeOptionsViewModel(application: Application, savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val passcodeArgs = PassCodeOptionsDialogArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableSelectedIndex = MutableLiveData<Int>()

    val selectedIndex: MutableLiveData<Int> = mutableSelectedIndex

    var selectedPosition: Int = -1

    val options = PinLength.values().map {
        val title = application.getString(
            when (it) {
                PinLength.PIN_4 -> R.string.access_passcode_option_four_digits
                PinLength.PIN_6 -> R.string.access_passcode_option_six_digits
                PinLength.PASSWORD -> R.string.access_passcode_option_alphanumeric
            },
        )

        SelectItem(
            itemId = it.ordinal,
            icon = null,
            title = title,
            selected = false,
        )
    }

    init {
        val selectedOption = passcodeArgs.mode
        // Find the index of the selected option
        options.indexOfFirst {
            it.itemId == selectedOption
        }.takeIf { it >= 0 }?.let {
            options[it].selected = true
            mutableSelectedIndex.value = it
            selectedPosition = it
        }
    }
}
