/*
 * Moves the nonce-editing inputs across a Parcel as three strings, written and read in the same
 * order. Only customNonce may be null.
 */
package io.lanrerex.android.presentation.ui.confirm.nonce

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Contains arguments that are used to edit nonce.
 */
@Keep
class EditNonceArguments(
    val defaultNonce: String,
    val customNonce: String?,
    val txType: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(defaultNonce)
        out.writeString(customNonce)
        out.writeString(txType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditNonceArguments> = object : Parcelable.Creator<EditNonceArguments> {
            // defaultNonce and txType are asserted non-null on read, so a parcel holding null for
            // either throws instead of building the object.
            override fun createFromParcel(source: Parcel) =
                EditNonceArguments(
                    defaultNonce = source.readString()!!,
                    customNonce = source.readString(),
                    txType = source.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<EditNonceArguments?>(size)
        }
    }
}
