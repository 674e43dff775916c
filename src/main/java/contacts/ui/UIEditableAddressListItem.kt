/*
 * Holds one editable address row that can be both diffed and passed through a Parcel. The
 * secondary constructor reads the fields in the same order that writeToParcel writes them, so the
 * two must change together. Rows are matched by id.
 */
package contacts.ui

import android.os.Parcel
import android.os.Parcelable
import app.diff.ItemDiffer

data class UIEditableAddressListItem(
    var name: String,
    val address: String,
    val isRemovable: Boolean,
    val forceShowError: Boolean,
    val isFavorite: Boolean,
    val id: Long
) : ItemDiffer, Parcelable {

    /**
     * The !! calls throw if a string was written as null, which the non-null name and address rule
     * out.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        // Booleans are written as 1 or 0; the reader takes any non-zero int as true.
        parcel.writeInt(if (isRemovable) 1 else 0)
        parcel.writeInt(if (forceShowError) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int = 0

    override fun areItemTheSame(other: Any?): Boolean {
        return (other as? UIEditableAddressListItem)?.id == id
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        // Only isRemovable and forceShowError are compared, so a row whose name, address or
        // isFavorite changed still reports equal contents. Any other type of value makes the cast
        // throw.
        return with(other as UIEditableAddressListItem) {
            isRemovable == this@UIEditableAddressListItem.isRemovable &&
                forceShowError == this@UIEditableAddressListItem.forceShowError
        }
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }

    /**
     * Android looks up this CREATOR field by name to rebuild items from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UIEditableAddressListItem> {
        override fun createFromParcel(parcel: Parcel): UIEditableAddressListItem {
            return UIEditableAddressListItem(parcel)
        }

        override fun newArray(size: Int): Array<UIEditableAddressListItem?> {
            return arrayOfNulls(size)
        }
    }
}
