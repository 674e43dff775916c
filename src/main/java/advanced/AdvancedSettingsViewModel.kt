package advanced

import android.app.Application
import app.settings.SettingsViewModel
import app.settings3.Settings
import app.settings4.SettingToggle
import io.lanrerex.android.R
import ui.delegates.SettingItem

/**
 * The advanced settings: one switch per SettingToggle (low gas, hex data, nonce), each kept in
 * step with what the settings store holds.
 */
class AdvancedSettingsViewModel(
    application: Application,
    private val settings: Settings,
) : SettingsViewModel(application) {

    private val toggles = listOf(
        SettingToggle.AllowLowGas(false) to R.string.text_settings_allow_low_gas,
        SettingToggle.ShowHexData(false) to R.string.text_settings_show_hex_data,
        SettingToggle.ShowNonce(false) to R.string.text_settings_show_nonce,
    )

    init {
        // The row id is the toggle's position in the list.
        toggles.forEachIndexed { index, (toggle, title) ->
            pendingItems.add(
                SettingItem(
                    id = index,
                    title = application.getString(title),
                    isChecked = settings.loadSetting(toggle).isActive,
                    // A switch row, without the arrow of the rows that open a screen.
                    isArrowVisible = false,
                )
            )
        }
    }

    /**
     * The switch reports its state before the tap, so the stored state is its inverse.
     */
    override fun onToggleChanged(type: Int, switch: Boolean) {
        val toggle = toggles.getOrNull(type)?.first ?: return
        val isActive = !switch
        settings.saveSetting(
            when (toggle) {
                is SettingToggle.AllowLowGas -> SettingToggle.AllowLowGas(isActive)
                is SettingToggle.ShowHexData -> SettingToggle.ShowHexData(isActive)
                else -> SettingToggle.ShowNonce(isActive)
            }
        )
        (pendingItems[type] as SettingItem).isChecked = isActive
        mutableSecondsLeft.value = type
    }
}
