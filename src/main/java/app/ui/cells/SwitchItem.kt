package app.ui.cells

/**
 * A row with a title and a switch.
 */
data class SwitchItem(
    val title: String,
    val isChecked: Boolean,
)
