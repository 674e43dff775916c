package ui.cells

/** A list's heading: one line of text. */
data class LabelItem(val title: String)
