package sendsettings

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.gas3.GetPridaVoUseCaseImpl
import app.gas3.SelectedGasPriceUseCaseImpl
import app.settings3.AppSettingsRepository
import app.settings3.Settings
import app.settings4.SettingToggle
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.presentation.ui.send.settings.SendSettingsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * The send form's fee settings: the network's gas prices and the fee selected for the send scope
 * of [SendSettingsConfig] ("config"); a tapped price becomes that scope's selection, which the send
 * form and its confirmation use.
 */
class SendSettingsViewModel(
    private val selectedGas: SelectedGasPriceUseCaseImpl,
    private val getPridaVo: GetPridaVoUseCaseImpl,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: Settings,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val config = savedStateHandle.get<SendSettingsConfig>("config") ?: SendSettingsConfig()

    /** The network whose gas the view draws (the app's network). */
    val gasSettings = appSettingsRepository.getNetworkConfig()

    /** Whether the view offers the low fee too (the advanced setting). */
    val gasDefaults = advancedSettingsRepository.loadSetting(SettingToggle.AllowLowGas(false)).isActive()

    /** The gas prices first, the selected fee second. */
    val pridaVoAndFee: LiveData<Pair<List<GasFee>, GasFee>> = combine(
        getPridaVo.getPridaVoFlow(gasSettings),
        selectedGas.getSelectedPridaVoFlow(config.scope, gasSettings).filterNotNull(),
    ) { pridaVo, fee -> pridaVo to fee }.asLiveData(Dispatchers.IO)

    fun saveSelectedGasType(fee: GasFee) = selectedGas.selectGas(config.scope, gasSettings, fee)

    /** Back to the network's default fee. */
    fun reset() {
        launchJob { selectedGas.selectGas(config.scope, gasSettings, getPridaVo.getDefaultGasPrice(gasSettings)) }
    }

    /** The result the dialog hands back when it closes: the scope and network it set. */
    fun getOnPreviousModalSource(): Bundle = Bundle().apply {
        putString("scope", config.scope.name)
        putInt("chainId", gasSettings.chainId)
    }
}
