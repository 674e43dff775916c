package ui.delegates

/**
 * Matches only SettingItem; the list and position arguments are ignored.
 */
val ItemIdMapper = { item: Any, _: List<Any>, _: Int ->
    item is SettingItem
}
