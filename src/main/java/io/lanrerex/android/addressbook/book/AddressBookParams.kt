/*
 * Parcels an optional address and an optional popupTo. The nullable Int is written as a presence
 * flag followed by its value, and CREATOR reads the fields back in the same order.
 */
package io.lanrerex.android.addressbook.book

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class AddressBookParams(
    val address: String?,
    val popupTo: Int?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        // With popupTo 5 the parcel gets 1 then 5. With null it gets only 0.
        if (popupTo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(popupTo)
        }
    }

    class ParamsCreator : Parcelable.Creator<AddressBookParams> {
        /**
         * Kotlin evaluates arguments left to right, so the string, the flag and then the value are
         * read in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel) =
            AddressBookParams(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<AddressBookParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBookParams> = ParamsCreator()
    }
}
