/*
 * Lets a user choose the gas fee for one gas scope. It reads that scope from the saved-state
 * "args" entry and loads the network config once. gasScopeState pairs the latest PridaVo value
 * with the scope's selected value, emitting again whenever either flow changes. setSelectedGas
 * writes a tapped fee back through the same gas price source.
 */
package sysavik

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.gas3.GetPridaVoUseCaseImpl
import app.gas3.SelectedGasPriceUseCaseImpl
import app.settings3.AppSettingsRepository
import app.settings4.SettingToggle
import app.settings3.Settings
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikArguments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class SysaVikViewModel(
    private val application: Application,
    private val gasPriceSource: SelectedGasPriceUseCaseImpl,
    getPridaVo: GetPridaVoUseCaseImpl,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: Settings,
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Construction fails with an exception when no arguments were saved under "args".
     */
    private val arguments = savedStateHandle.get<ConfirmSysaVikArguments>("args")
        ?: throw Exception("no args passed to ConfirmSysaVikViewModel")
    val appSettings = appSettingsRepository.getNetworkConfig()
    /**
     * Evaluated once when the view model is created, so later changes to the setting are not
     * reflected here.
     */
    val isAdvancedMode = advancedSettingsRepository.loadSetting(SettingToggle.AllowLowGas(false)).isActive()

    /**
     * combine emits nothing until both flows have produced a value; the PridaVo flow runs on the
     * IO dispatcher.
     */
    val gasScopeState = combine(
        getPridaVo.getPridaVoFlow(appSettings)
            .flowOn(Dispatchers.IO),
        gasPriceSource.getSelectedPridaVoFlow(arguments.gasScope, appSettings),
    ) { pridaVo, gasScope -> pridaVo to gasScope }
        .asLiveData(Dispatchers.IO)

    /** A tapped fee becomes the selection of this scope on the selected network. */
    fun setSelectedGas(fee: GasFee) = gasPriceSource.selectGas(arguments.gasScope, appSettings, fee)
}
