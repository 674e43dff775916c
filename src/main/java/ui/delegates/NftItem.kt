/*
 * Defines the list model for one NFT tile and its diffing contract. Identity is the id alone,
 * content equality decides whether the tile redraws, and no partial payload is ever produced.
 */
package ui.delegates

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.diff.ItemDiffer
import io.lanrerex.android.data.model.Image

data class NftItem(
    val id: Long,

    val image: Image,
    @DrawableRes val networkDrawableRes: Int?,
    val collectionName: String?,
    val itemName: String?,
    val contentType: NftContentType,
    @ColorInt val imageColor: Int?,
    val contentRatio: Float?,
    val isClickable: Boolean
) : ItemDiffer {

    override fun areItemTheSame(other: Any?): Boolean {
        return other is NftItem
                && id == other.id
    }

    /**
     * contentType and contentRatio are left out, so a change only in those fields is not reported
     * as changed content.
     */
    override fun areContentsTheSame(other: Any?): Boolean {
        return other is NftItem
                && image == other.image
                && collectionName == other.collectionName
                && itemName == other.itemName
                && imageColor == other.imageColor
                && isClickable == other.isClickable
                && networkDrawableRes == other.networkDrawableRes
    }

    /**
     * A null payload means any content change leads to a full rebind of the tile.
     */
    override fun getChangePayload(other: Any?): Any? {
        return null
    }
}
