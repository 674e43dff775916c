/*
 * Holds one address-book wallet entry for a list, with its contact and address ids. The diff
 * methods treat rows with the same address as the same item and redraw them when any field
 * differs. The entry is parcelled by hand: `writeToParcel` and `CREATOR` must read and write the
 * fields in the same order.
 */
package io.lanrerex.android.domain.addressbook.impl.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.diff.ItemDiffer

@Keep
data class UIContactWalletListItem(
    val addressName: String,
    val contactName: String? = null,
    val ens: String? = null,
    val address: String,
    val isFavorite: Boolean,
    val avatarAddress: String? = null,
    val contactId: Long? = null,
    val addressId: Long? = null,
): ItemDiffer, Parcelable {

    /**
     * Identity is the address alone, so a renamed contact with the same address stays the same
     * row. A non-matching type casts to null, which never equals the non-null address, so it gives
     * false.
     */
    override fun areItemTheSame(other: Any): Boolean {
        return address == (other as? UIContactWalletListItem)?.address
    }

    override fun areContentsTheSame(other: Any): Boolean {
        // Uses data-class equality, so a change to any of the eight fields counts as new content.
        return this == other
    }

    override fun getChangePayload(newItem: Any) = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(addressName)
            writeString(contactName)
            writeString(ens)
            writeString(address)
            // The reader treats any nonzero int as true.
            writeInt(if (isFavorite) 1 else 0)
            writeString(avatarAddress)
            // Nullable longs are prefixed with a presence flag
            if (contactId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(contactId)
            }
            if (addressId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(addressId)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<UIContactWalletListItem> {
        override fun createFromParcel(parcel: Parcel): UIContactWalletListItem {
            // Arguments are read in the written order. `addressName` and `address` use `!!`, so a
            // null there throws. A presence flag of 0 gives null, and any other flag reads the
            // long after it.
            return UIContactWalletListItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<UIContactWalletListItem?> {
            return arrayOfNulls(size)
        }
    }
}
