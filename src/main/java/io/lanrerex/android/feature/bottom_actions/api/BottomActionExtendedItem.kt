/*
 * Holds one bottom action entry's id, texts, icon, tint attributes and disabled flag, and
 * round-trips them through a Parcel in one fixed field order.
 */
package io.lanrerex.android.feature.bottom_actions.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.R

@Keep
data class BottomActionExtendedItem(
    val id: Int,
    val title: String,
    val subtitle: String? = null,
    val icon: Int,
    val iconTint: Int = R.attr.text_icons_gray_500,
    val bkgTint: Int = R.attr.bg_3ry,
    val isDisabled: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        subtitle = parcel.readString(),
        icon = parcel.readInt(),
        iconTint = parcel.readInt(),
        bkgTint = parcel.readInt(),
        isDisabled = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(icon)
        parcel.writeInt(iconTint)
        parcel.writeInt(bkgTint)
        // The flag is stored as 1 or 0, and the constructor reads any non-zero int as true.
        parcel.writeInt(if (isDisabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomActionExtendedItem> {

        override fun createFromParcel(parcel: Parcel): BottomActionExtendedItem {
            return BottomActionExtendedItem(parcel)
        }

        override fun newArray(size: Int): Array<BottomActionExtendedItem?> {
            return arrayOfNulls(size)
        }
    }
}
