/*
 * Builds the slippage mode options for display and applies the value returned from the custom
 * entry screen. In init, the stored mode and custom value flows are combined. Each emission
 * recomputes, for every mode, the slippage from the current swap gas fee and the screen arguments.
 * Each mode becomes a FilterItem that is selected when it matches the stored mode, and the list is
 * posted to optionsLiveData from the IO dispatcher. onFragmentResult saves a parsed custom value
 * and selects custom. onCleared runs in the app scope.
 */
package app.slippage

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di2.SwapScreenFactory
import app.gas.GasScope
import app.settings3.AppSettingsRepository
import app.settings3.SwapSettingsRepository
import app.settings4.GasSettingsMode
import app.swap.SlippageCalculator
import app.swap.QuoteStatus
import app.transaction2.GasFeeSource
import app.util4.CoroutineScopes
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsArguments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.cells.FilterItem

class SlippageOptionsViewModel(
    val application: Application,
    val quoteRepository: SlippageCalculator,
    val swapSettingsRepository: SwapSettingsRepository,
    val appSettingsRepository: AppSettingsRepository,
    val gasFeeRepository: GasFeeSource,
    val messageFormatter: SwapScreenFactory,
    private val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Throws at construction if the saved state has no SlippageOptionsArguments under "args".
     */
    val arguments = savedStateHandle.get<SlippageOptionsArguments>("args")!!

    val optionsLiveData = MutableLiveData<List<FilterItem>>()

    init {
        var isFirst = true
        // values[0] is the stored mode; values[1] is not read, so its emissions only trigger a
        // full rebuild of the list.
        combine<Any?, List<FilterItem>>(
            swapSettingsRepository.slippage,
            swapSettingsRepository.customSlippageFlow,
        ) { values ->
            val currentMode = values[0]
            if (isFirst) {
                isFirst = false
            }
            GasSettingsMode.entries.map { mode ->
                val isCustom = mode == GasSettingsMode.CUSTOM
                // A null gas fee leaves slippage null, so the label gets a null value and no
                // warning icon is chosen.
                val slippage = gasFeeRepository.getGasFee(GasScope.SWAP, appSettingsRepository.getNetworkConfig())
                    ?.let { quoteRepository.firstSlippageOrNull(mode, arguments.quoteQueryData, it, arguments.gasLimit, arguments.autoK) }
                val title = quoteRepository.getSlippageLabel(application, mode, slippage?.value)
                // Only the custom option can show a warning sign
                val warningIconRes = if (isCustom) {
                    // Only DANGER shows the icon; any other status, or a null slippage, shows
                    // none.
                    when (slippage?.type) {
                        QuoteStatus.DANGER -> R.drawable.ic_warning_sign_16
                        else -> null
                    }
                } else {
                    null
                }
                // These when blocks cover every mode, so a new GasSettingsMode needs branches here
                // and for subtitleRes.
                val iconRes = when (mode) {
                    GasSettingsMode.AUTO -> R.drawable.ic_slippage_24
                    GasSettingsMode.CUSTOM -> R.drawable.ic_edit_advanced_24
                }
                val subtitleRes = when (mode) {
                    GasSettingsMode.AUTO -> R.string.title_swap_auto_slippage_subtitle
                    GasSettingsMode.CUSTOM -> R.string.title_swap_custom_slippage_subtitle
                }
                // List order follows GasSettingsMode.entries, and ordinalIndex ties each item back
                // to its mode.
                FilterItem(
                    ordinalIndex = mode.ordinal,
                    iconRes = iconRes,
                    label = title,
                    subtitle = application.getString(subtitleRes),
                    endIconRes = warningIconRes,
                    endIconBackgroundAttr = R.attr.bg_warning,
                    iconTintAttr = if (isCustom) R.attr.static_brand else null,
                    isSelected = mode == currentMode,
                )
            }
        }
        .dropWhile { isFirst }
        .onEach { slippageItems ->
            optionsLiveData.postValue(slippageItems)
        }
        .flowOn(Dispatchers.IO)
        .launchIn(viewModelScope)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "custom_slippage_request") {
            // A missing or non-numeric string gives null and nothing is saved: "0.5" becomes 0.5f,
            // but "abc" is ignored.
            val value = result.getString("arg_custom_slippage")
                ?.let { it.toFloatOrNull() }

            if (value != null) {
                // The value is stored before custom mode is selected.
                swapSettingsRepository.setSlippageCustomValue(value)
                swapSettingsRepository.setSlippage(GasSettingsMode.CUSTOM)
            }

            // Navigates back for this request key whether or not a value was saved.
            navigateBack()
        }
    }

    /**
     * appScope is used because viewModelScope is cancelled once the view model is cleared.
     */
    override fun onCleared() {
        // Falls back to auto mode when custom mode was left without a value
        CoroutineScopes.appScope.launch {
            // firstOrNull reads the first emission of each flow; an empty flow yields null.
            val slippageMode = swapSettingsRepository.slippage.firstOrNull()
            val slippageValue = swapSettingsRepository.customSlippageFlow.firstOrNull()
            // A custom mode that has a stored value is kept as it is.
            if (slippageMode == GasSettingsMode.CUSTOM && slippageValue == null) {
                swapSettingsRepository.setSlippage(GasSettingsMode.AUTO)
            }
        }
        super.onCleared()
    }
}
