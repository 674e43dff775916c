package settings

/**
 * Fixed rows of the settings screens that carry no data of their own.
 */
sealed class SettingsItem {
    /**
     * The app's picture on top of the about screen.
     */
    object Header : SettingsItem()
}
