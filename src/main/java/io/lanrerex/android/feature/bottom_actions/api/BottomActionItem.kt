/*
 * Holds one entry of the list in BottomActionParams, with the same fields and Parcel layout as
 * BottomActionExtendedItem; BottomActionParams writes and reads these items inline through
 * writeToParcel and CREATOR.
 */
package io.lanrerex.android.feature.bottom_actions.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.R

@Keep
data class BottomActionItem(
    val id: Int,
    val title: String,
    val subtitle: String? = null,
    val icon: Int,
    val iconTint: Int = R.attr.text_icons_gray_500,
    val bkgTint: Int = R.attr.bg_3ry,
    val isDisabled: Boolean = false
) : Parcelable {
    /**
     * Field order here must mirror writeToParcel, because items are read back inline from the
     * middle of a BottomActionParams parcel.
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
        // The disabled flag travels as an int, 1 for true; the constructor maps any non-zero value
        // to true.
        parcel.writeInt(if (isDisabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomActionItem> {

        override fun createFromParcel(parcel: Parcel): BottomActionItem {
            return BottomActionItem(parcel)
        }

        override fun newArray(size: Int): Array<BottomActionItem?> {
            return arrayOfNulls(size)
        }
    }
}
