/*
 * Holds the text of a section header row; two headers with the same title are equal.
 */
package ui.delegates

data class SectionHeaderItem(
    val title: String
)
