/*
 * Any two DiffItems count as the same item, contents compare by equals, and getChangePayload never
 * gives a payload.
 */
package ui.cells

import app.diff.ItemDiffer
import io.lanrerex.android.data.model.Image

abstract class DiffItem(open val text: String, open val image: Image?) : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean = other is DiffItem

    override fun areContentsTheSame(other: Any?): Boolean = this == other as DiffItem?

    final override fun getChangePayload(other: Any?): Any? = null
}
