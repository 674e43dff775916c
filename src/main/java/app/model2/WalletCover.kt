/*
 * Holds the drawable ids of a wallet cover and flattens them into a Parcel by hand. writeToParcel
 * and CREATOR must agree on this order: background, foreground, a presence flag, then the
 * placeholder only when the flag is 1.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Drawable resources that make up a wallet's cover.
 */
data class WalletCover(
    @DrawableRes val backgroundResId: Int,
    @DrawableRes val foregroundResId: Int,
    @DrawableRes val backgroundPlaceholderResId: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val EMPTY = WalletCover(0, 0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<WalletCover> =
            object : Parcelable.Creator<WalletCover> {
                override fun createFromParcel(parcel: Parcel): WalletCover? {
                    return WalletCover(
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<WalletCover?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(backgroundResId)
        out.writeInt(foregroundResId)
        // A leading flag marks whether the placeholder id follows.
        backgroundPlaceholderResId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }
}
