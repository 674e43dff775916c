package app.slippage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import io.lanrerex.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The custom slippage screen (opened from the slippage options with the auto value, "autoSlippage"):
 * the typed percentage is checked as it changes; one outside 0.01..50 is refused (Done off, an
 * error), one under the auto value or from 5% up is allowed with a warning. Done hands the text
 * back to the options screen ("custom_slippage_request").
 */
class CustomSlippageViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val autoSlippage: String = savedStateHandle.get<String>("autoSlippage") ?: ""

    /** The text the field starts with: the auto value. */
    val inputText: LiveData<String> = MutableLiveData(autoSlippage)

    val customSlippage = MutableStateFlow(autoSlippage)

    val state: LiveData<CustomSlippageState> = customSlippage.map { text -> check(text) }.asLiveData()

    private fun check(text: String): CustomSlippageState {
        val value = text.toFloatOrNull()
        if (value == null || value < MIN || value > MAX) {
            return CustomSlippageState(false, null, application.getString(R.string.error_custom_slippage_range), R.drawable.btn_bkg_disabled)
        }
        val auto = autoSlippage.toFloatOrNull()
        val warning = when {
            auto != null && value < auto -> application.getString(R.string.warning_custom_slippage_low, autoSlippage)
            value >= HIGH -> application.getString(R.string.warning_custom_slippage_high)
            else -> null
        }
        return CustomSlippageState(true, warning, null, R.drawable.btn_bkg_main_gradient)
    }

    private companion object {
        const val MIN = 0.01f
        const val MAX = 50f
        const val HIGH = 5f
    }
}
