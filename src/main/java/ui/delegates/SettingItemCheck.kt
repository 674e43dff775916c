/*
 * Predicate that picks the settings delegate for any entry that is a SettingItem; the list and
 * position are ignored.
 */
package ui.delegates

val SettingItemCheck = { item: Any, _: List<Any>, _: Int ->
    item is SettingItem
}
