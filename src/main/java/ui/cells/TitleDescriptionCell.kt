/*
 * Holds a title and a description as a parcelable list item. writeToParcel writes the two strings
 * in order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package ui.cells

import android.os.Parcel
import android.os.Parcelable
import app.diff.ItemDiffer

/**
 * An item model holding a title and a description
 */
class TitleDescriptionCell(
    val title: String,
    val description: String,
) : ItemDiffer, Parcelable {
    /**
     * The reads follow the write order; !! throws if the parcel holds a null string at either
     * position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Without an equals override, this is reference equality.
     */
    override fun areContentsTheSame(other: Any?): Boolean = this == other
    /**
     * Never reported as the same item, so a differ treats each change as a removal plus an
     * insertion.
     */
    override fun areItemTheSame(other: Any?): Boolean = false
    override fun getChangePayload(other: Any?): Any? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleDescriptionCell> {
        override fun createFromParcel(parcel: Parcel): TitleDescriptionCell {
            return TitleDescriptionCell(parcel)
        }

        override fun newArray(size: Int): Array<TitleDescriptionCell?> {
            return arrayOfNulls(size)
        }
    }
}
