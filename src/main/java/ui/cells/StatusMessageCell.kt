/*
 * Describes a status message row with an optional button that both the list differ and Android
 * parcels can handle. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them. Each nullable value, the button and its close flag, is preceded by an int flag. Two
 * cells are the same item when their text matches.
 */
package ui.cells

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.diff.ItemDiffer

open class StatusMessageCell(
    open val text: CharSequence,
    val textColor: Int,
    val textSize: Int,
    val gravity: Int,
    val maxLines: Int,
    open val button: Button?,
) : ItemDiffer, Parcelable {
    /**
     * Read order must match writeToParcel: text, the four ints, then the button flag, with the
     * button's own fields after it only when the flag is 1.
     */
    constructor(
        parcel: Parcel,
    ) : this(
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
    )

    override fun areItemTheSame(other: Any): Boolean {
        return other is StatusMessageCell && text == other.text
    }

    override fun areContentsTheSame(other: Any): Boolean {
        // equals is not overridden here, so this compares by reference unless a subclass overrides
        // equals.
        return other is StatusMessageCell && this == other
    }

    override fun getChangePayload(other: Any): Any? {
        return null
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        TextUtils.writeToParcel(text, parcel, flags)
        parcel.writeInt(textColor)
        parcel.writeInt(textSize)
        parcel.writeInt(gravity)
        parcel.writeInt(maxLines)
        // The local copy lets the open property be smart-cast to non-null. A subclass getter could
        // return a different value on each read.
        val button = button
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A nullable Boolean cannot be written directly, so isCloseButton takes two ints when set and
     * one when null.
     */
    data class Button(val id: Int, val isCloseButton: Boolean?, val bottomText: String?, val endText: String?) :
        Parcelable {

        /**
         * Leaves isCloseButton null. For example, Button(5, "Retry") gives id 5, no close flag,
         * bottomText "Retry" and endText null.
         */
        constructor(id: Int, bottomText: String? = null, endText: String? = null) : this(id, null, bottomText, endText)

        constructor(
            parcel: Parcel,
        ) : this(parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            if (isCloseButton == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isCloseButton) 1 else 0)
            }
            parcel.writeString(bottomText)
            parcel.writeString(endText)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Button> {
                override fun createFromParcel(parcel: Parcel) = Button(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Button>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusMessageCell> {
            override fun createFromParcel(parcel: Parcel) = StatusMessageCell(parcel)
            override fun newArray(size: Int) = arrayOfNulls<StatusMessageCell>(size)
        }
    }
}
