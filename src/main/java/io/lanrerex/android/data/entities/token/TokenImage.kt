/*
 * Carries a token's logo URL, address and short name between Android components as a Parcelable;
 * TokenImageCreator rebuilds it by reading the three strings in the order writeToParcel writes
 * them.
 */
package io.lanrerex.android.data.entities.token

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TokenImage(val logoUrl: String?, val address: String, val shortName: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(logoUrl)
        out.writeString(address)
        out.writeString(shortName)
    }

    class TokenImageCreator : Parcelable.Creator<TokenImage> {
        /**
         * Only logoUrl may come back null; the address and short name reads are asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel) = TokenImage(
            parcel.readString(), parcel.readString()!!, parcel.readString()!!
        )
        override fun newArray(size: Int): Array<TokenImage?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TokenImage> = TokenImageCreator()
    }
}
