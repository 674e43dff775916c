package app.passcode

/**
 * Adapter helper: matches items that are delay options.
 */
class ItemSelectionMatcher : Function3<Any?, List<*>, Int, Boolean> {
    /**
     * Only item's type is checked; items and position are ignored.
     */
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is SettingsItem
    }
}
