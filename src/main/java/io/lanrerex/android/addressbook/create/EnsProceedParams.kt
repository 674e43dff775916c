/*
 * Carries an address, its id, a domain, an optional check URL and a request id between Android
 * components as a Parcelable. writeToParcel writes the five fields in declaration order and
 * ParamsCreator, exposed through CREATOR, reads them back in exactly that order, so both must
 * change together.
 */
package io.lanrerex.android.addressbook.create

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EnsProceedParams(
    val address: String,
    val addressId: Long,
    val domain: String,
    val checkUrl: String?,
    val requestId: String,
) : Parcelable {

    class ParamsCreator : Parcelable.Creator<EnsProceedParams> {
        /**
         * Only checkUrl may come back null; the other strings are read with !!, so a null in those
         * slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = EnsProceedParams(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<EnsProceedParams>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(address)
        writeLong(addressId)
        writeString(domain)
        writeString(checkUrl)
        writeString(requestId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnsProceedParams> = ParamsCreator()
    }
}
