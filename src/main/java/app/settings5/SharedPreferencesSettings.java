/*
 * Persists boolean setting toggles in SharedPreferences under each toggle's key, and rebuilds them
 * on load by choosing the toggle type from the one passed in.
 */
package app.settings5;

import android.content.SharedPreferences;

import app.settings3.Settings;
import app.settings4.SettingToggle;
import kotlin.NoWhenBranchMatchedException;


public final class SharedPreferencesSettings implements Settings {

    public final SharedPreferences preferences;

    public SharedPreferencesSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void saveSetting(SettingToggle settingToggle) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean(settingToggle.getKey(), settingToggle.isActive());
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failure.
        editor.apply();
    }

    @Override
    public final SettingToggle loadSetting(SettingToggle settingToggle) {
        // The argument's own isActive is ignored; only its type and key are used. A key that was
        // never saved reads as false, so an unset ShowNonce comes back as ShowNonce(false).
        if (settingToggle instanceof SettingToggle.ShowHexData) {
            boolean value = preferences.getBoolean(settingToggle.getKey(), false);
            return new SettingToggle.ShowHexData(value);

        } else if (settingToggle instanceof SettingToggle.AllowLowGas) {
            boolean value = preferences.getBoolean(settingToggle.getKey(), false);
            return new SettingToggle.AllowLowGas(value);

        } else if (settingToggle instanceof SettingToggle.ShowNonce) {
            boolean value = preferences.getBoolean(settingToggle.getKey(), false);
            return new SettingToggle.ShowNonce(value);

        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

}
