/*
 * Packs an optional wallet address into a Parcel as one nullable string and rebuilds it in the
 * same order through the CREATOR field.
 */
package io.lanrerex.android.feature.receive.impl

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ReceiveRequestArguments(
    val walletAddress: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(walletAddress)
    }

    class ParcelCreator : Parcelable.Creator<ReceiveRequestArguments> {
        override fun createFromParcel(parcel: Parcel): ReceiveRequestArguments {
            return ReceiveRequestArguments(
                walletAddress = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ReceiveRequestArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is the form Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
