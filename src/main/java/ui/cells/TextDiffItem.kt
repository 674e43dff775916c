/*
 * List item for text diffing whose identity is its text and whose content equality is equals.
 */
package ui.cells

import app.diff.ItemDiffer

open class TextDiffItem(
    val kind: Int,
    open val depth: Int,
    open val startIndex: Int,
    open val endIndex: Int,
    open val lastIndex: Int,
    text: String
): ItemDiffer {

    open val text : CharSequence = text

    /**
     * TextDiffItem doesn't override equals, so unless a subclass does, this is reference equality.
     */
    final override fun areContentsTheSame(other: Any?): Boolean {
        return this == other
    }

    final override fun areItemTheSame(other: Any?): Boolean {
        return other is TextDiffItem && text == other.text
    }

    final override fun getChangePayload(other: Any?): Any? {
        return null
    }

}
