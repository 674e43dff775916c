package app.settings3

import app.settings4.SettingToggle

/**
 * The advanced settings' switches (SettingToggle), each stored under its own key.
 */
interface Settings {
    fun saveSetting(settingToggle: SettingToggle)

    /** The stored state of the same kind of toggle as [settingToggle]. */
    fun loadSetting(settingToggle: SettingToggle): SettingToggle
}
