/*
 * A parcelable pair of title and subtitle strings, both required, written and read in that order.
 */
package io.lanrerex.android.domain.scam_protection.api

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ReasonItem(
    val title: String,
    val subtitle: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ReasonItem> {
        override fun createFromParcel(parcel: Parcel): ReasonItem {
            // Arguments are positional, so the first string read becomes title and the second
            // becomes subtitle. A null in either slot throws at the !!.
            return ReasonItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReasonItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
    }

}
