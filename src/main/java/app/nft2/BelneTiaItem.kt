/*
 * Describes one list row for ItemDiffer: rows are matched by chainId and slug, contents compare by
 * data-class equality over every field, and no change payload is produced.
 */
package app.nft2

import androidx.annotation.DrawableRes
import app.diff.ItemDiffer
import io.lanrerex.android.data.model.Image

data class BelneTiaItem(
    val chainId: Int?,
    val slug: String?,
    val image: Image,
    val name: String,
    val count: Int,
    val isOpened: Boolean,
    @DrawableRes
    val networkDrawableRes: Int?
) : ItemDiffer {

    override fun areContentsTheSame(other: Any?): Boolean {
        return this == other
    }

    override fun areItemTheSame(other: Any?): Boolean {
        if (other !is BelneTiaItem) return false

        // Two rows whose chainId and slug are both null still match.
        return chainId == other.chainId && slug == other.slug
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }

}
