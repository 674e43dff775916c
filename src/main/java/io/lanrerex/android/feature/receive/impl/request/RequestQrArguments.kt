/*
 * Carries one string through an Android Parcel: writeToParcel writes it and the CREATOR reads it
 * back in the same order.
 */
package io.lanrerex.android.feature.receive.impl.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class RequestQrArguments(val data: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<RequestQrArguments> {
        /**
         * A null string in the parcel makes the non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            RequestQrArguments(parcel.readString()!!)

        override fun newArray(size: Int): Array<RequestQrArguments?> {
            return arrayOfNulls(size)
        }
    }
}
