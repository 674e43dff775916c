/*
 * Reads the dialog's parameters once from saved state and exposes a title and the full raw data as
 * fixed values.
 */
package app.dialog2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import io.lanrerex.android.R
import io.lanrerex.android.feature.raw_data_full.api.RawDataFullDialogParams

class RawDataFullViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    val title: String
    val rawData: String

    init {
        // Throws if there is no "params" entry, and a null title falls back to a string resource.
        val params = savedStateHandle.get<RawDataFullDialogParams>("params")
            ?: throw RuntimeException("RawDataDialogParams is not set")

        this.title = params.title ?: application.getString(R.string.title_data_to_sign)
        this.rawData = params.fullRawData
    }
}
