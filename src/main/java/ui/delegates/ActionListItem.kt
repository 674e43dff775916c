package ui.delegates

/**
 * The settings row under the name most of its callers use.
 */
typealias ActionListItem = SettingItem
