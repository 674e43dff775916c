package popup

/**
 * Gets the selected item's action; the options popup selects and then dismisses itself.
 */
typealias DismissOnSelectListener = (Int) -> Unit
