/*
 * Row data for a passcode delay setting: a fixed section and title, plus a mutable enabled flag.
 */
package app.passcode;

public final class SettingsItem {
    public final PasscodeDelay section;
    public boolean enabled;
    public final String title;

    public SettingsItem(PasscodeDelay section, boolean enabled, String title) {
        this.section = section;
        this.enabled = enabled;
        this.title = title;
    }
}
