package ui.cells

import app.diff.ItemDiffer
import io.lanrerex.android.data.model.Image

/**
 * An item model representing an image and a subtitle
 */
class ImageSubtitleCell(
    val title: String?,
    val subtitle: String,
    val image: Image?,
    val tintColor: Int?,
) : ItemDiffer {

    /**
     * Equals is not overridden, so contents match only for the same instance. Items are never
     * treated as the same.
     */
    override fun areContentsTheSame(other: Any?): Boolean = this == other
    override fun areItemTheSame(other: Any?): Boolean = false
    override fun getChangePayload(other: Any?): Any? = null
}
