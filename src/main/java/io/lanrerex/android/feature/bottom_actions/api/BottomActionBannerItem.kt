/*
 * Pairs an int id with a banner view state and carries both across a Parcel, writing the id first
 * and the banner second.
 */
package io.lanrerex.android.feature.bottom_actions.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.design.BannerButtonView

@Keep
data class BottomActionBannerItem(
    val id: Int,
    val banner: BannerButtonView.State,
) : Parcelable {
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        banner = parcel.readParcelable(BottomActionBannerItem::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(banner, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomActionBannerItem> {

        override fun createFromParcel(parcel: Parcel): BottomActionBannerItem {
            return BottomActionBannerItem(parcel)
        }

        override fun newArray(size: Int): Array<BottomActionBannerItem?> {
            return arrayOfNulls(size)
        }
    }
}
