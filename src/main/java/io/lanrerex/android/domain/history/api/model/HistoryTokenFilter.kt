/*
 * Carries a token's chain id, address, name and code, and moves them through Android Parcels by
 * hand. writeToParcel writes the int and then the three strings in a fixed order, and
 * createFromParcel reads them back in that same order.
 */
package io.lanrerex.android.domain.history.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HistoryTokenFilter(
    val chainId: Int,
    val address: String,
    val name: String,
    val code: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        out.writeString(address)
        out.writeString(name)
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTokenFilter?> =
            object : Parcelable.Creator<HistoryTokenFilter?> {
                override fun createFromParcel(`in`: Parcel): HistoryTokenFilter? {
                    // Each string must have been written non-null, because the !! throws on a null
                    // read. The result is never actually null despite the nullable type.
                    return HistoryTokenFilter(`in`.readInt(), `in`.readString()!!, `in`.readString()!!, `in`.readString()!!)
                }

                override fun newArray(size: Int): Array<HistoryTokenFilter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
