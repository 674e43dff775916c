package ui.cells

/**
 * Matches any ItemModel, including SwitchSettingsCell; list and position arguments are ignored.
 */
class SettingCellPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override operator fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int,
    ): Boolean {
        return item is ItemModel
    }
}
