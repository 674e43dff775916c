/*
 * Wraps a single non-null title string so it can pass through a Parcel as its own Parcelable.
 */
package io.lanrerex.android.feature.bottom_actions.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BottomActionTitle(
    val title: String,
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel stored; the !! throws a NullPointerException
     * if that read yields null.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomActionTitle> {

        override fun createFromParcel(parcel: Parcel): BottomActionTitle {
            return BottomActionTitle(parcel)
        }

        override fun newArray(size: Int): Array<BottomActionTitle?> {
            return arrayOfNulls(size)
        }
    }
}
