package app.passcode;

/**
 * One row of settings; only the enabled flag can change after construction.
 */
public final class SettingsItem {
    public final SwapScreenUiState section;
    public boolean enabled;
    public final String title;

    public SettingsItem(SwapScreenUiState section, boolean enabled, String title) {
        this.section = section;
        this.enabled = enabled;
        this.title = title;
    }
}
