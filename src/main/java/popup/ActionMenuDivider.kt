package popup

/**
 * A divider row between groups of [ActionMenuItem]s in an [OptionsMenuPopup].
 */
object ActionMenuDivider
