/*
 * Bundles a bottom action request: title, request code, item list, optional subtitle and two
 * flags. It is parcelled by hand, with the items written inline as a count followed by each item's
 * fields.
 */
package io.lanrerex.android.feature.bottom_actions.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BottomActionParams(
    val title: String,
    val requestCode: String,
    val items: List<BottomActionItem>,
    val subTitle: String? = null,
    val withInitState: Boolean = false,
    val isCloseOnSelect: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        requestCode = parcel.readString()!!,
        items = mutableListOf<BottomActionItem>().apply {
            // The count written first sets how many items are read. For an empty list it is 0,
            // nothing is read, and subTitle is the next value.
            repeat(parcel.readInt()) {
                add(BottomActionItem.CREATOR.createFromParcel(parcel))
            }
        },
        subTitle = parcel.readString(),
        withInitState = parcel.readInt() != 0,
        isCloseOnSelect = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(requestCode)
        parcel.writeInt(items.size)
        // Items use their own writeToParcel rather than writeParcelable, so no class name is
        // stored, and the reader must call BottomActionItem.CREATOR directly.
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(subTitle)
        parcel.writeInt(if (withInitState) 1 else 0)
        parcel.writeInt(if (isCloseOnSelect) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomActionParams> {

        override fun createFromParcel(parcel: Parcel): BottomActionParams {
            return BottomActionParams(parcel)
        }

        override fun newArray(size: Int): Array<BottomActionParams?> {
            return arrayOfNulls(size)
        }
    }
}
