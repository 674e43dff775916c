/*
 * Describes an image that can come from a drawable resource with an optional tint, a Drawable
 * object, or a remote URL with a thumbnail, plus an optional mask resource. The predicates report
 * which source is set, and the factories each fill one source. The Parcelable methods write and
 * read the fields in one fixed order, leaving out the Drawable.
 */
package io.lanrerex.android.data.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class Image(
        @DrawableRes val drawableRes: Int = 0,
        @ColorInt val drawableTint: Int? = null,
        val drawable: Drawable? = null,
        val imageUrl: String? = null,
        val thumbnailImageUrl: String? = null,
        @DrawableRes val mask: Int? = null,
) : Parcelable {

    fun isDrawable(): Boolean = drawable != null

    fun isDrawableRes(): Boolean = drawableRes != 0

    /**
     * An empty URL counts as no remote source, so Image(imageUrl = "") is empty.
     */
    fun isEmpty(): Boolean = !isDrawableRes() && !isDrawable() && !isRemote()

    fun isRemote(): Boolean = !imageUrl.isNullOrEmpty()

    override fun describeContents() = 0

    /**
     * Each nullable int is written as a 0 flag for null, or a 1 flag followed by the value.
     * createFromParcel must read the values back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(drawableRes)
        if (drawableTint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(drawableTint)
        }
        out.writeString(imageUrl)
        out.writeString(thumbnailImageUrl)
        if (mask == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mask)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when it recreates
         * parcelled objects.
         */
        @JvmField
        val CREATOR = ParcelCreator()

        fun ofDrawable(drawable: Drawable?): Image {
            return Image(drawable = drawable)
        }

        fun ofDrawableResAndTint(@DrawableRes drawableRes: Int, @ColorInt drawableTint: Int?): Image {
            return Image(drawableRes = drawableRes, drawableTint = drawableTint)
        }

        fun ofDrawableRes(@DrawableRes drawableRes: Int): Image {
            return ofDrawableResAndTint(drawableRes, null)
        }

        fun ofUrls(imageUrl: String?, thumbnailImageUrl: String?): Image {
            return Image(imageUrl = imageUrl, thumbnailImageUrl = thumbnailImageUrl)
        }

        fun ofUrl(imageUrl: String?): Image {
            return ofUrls(imageUrl, null)
        }
    }

    class ParcelCreator : Parcelable.Creator<Image> {
        /**
         * Named arguments are evaluated in the order they are written, which matches the write
         * order. A restored Image has a null drawable, so isDrawable returns false.
         */
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                    drawableRes = parcel.readInt(),
                    drawableTint = if (parcel.readInt() == 0) null else parcel.readInt(),
                    // The drawable is not written to the parcel
                    imageUrl = parcel.readString(),
                    thumbnailImageUrl = parcel.readString(),
                    mask = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
