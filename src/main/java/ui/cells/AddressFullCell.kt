/*
 * Immutable model for an address row that a diffing list compares. Identity is the title alone,
 * and content uses full data-class equality. No partial change payload is ever produced.
 */
package ui.cells

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.diff.ItemDiffer
import io.lanrerex.android.data.model.Image
import ui.address.CellImage

data class AddressFullCell(
    val title: String,
    val name: String?,
    val address: String,
    val image: CellImage? = null,
    val isReadOnlyBadgeOnAvatar: Boolean = false,
    val isClickable: Boolean = false,
    val isLinkIconVisible: Boolean = false,
    val startImage: Image? = null,
    @DrawableRes val backCover: Int? = null,
    @DrawableRes val imageOnCover: Int? = null,
    @AttrRes val backgroundColor: Int = 0,
    val shimmer: Boolean = false
) : ItemDiffer {

    /**
     * Cells with equal titles count as the same item even when the address or image differ. Any
     * other type gives a null title, so the result is false.
     */
    override fun areItemTheSame(other: Any?): Boolean = title == (other as? AddressFullCell)?.title

    override fun areContentsTheSame(other: Any?): Boolean = this == other

    override fun getChangePayload(other: Any?): Any? = null

    companion object Factory {

        /**
         * Builds a shimmering placeholder with an empty address and a default CellImage. A later
         * cell with the same title counts as the same item.
         */
        fun create(title: String) = AddressFullCell(title, null, "", CellImage(), shimmer = true)
    }
}
