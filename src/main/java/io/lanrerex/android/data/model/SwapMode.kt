/*
 * Swap mode that is parcelled by its constant name and read back through valueOf.
 */
package io.lanrerex.android.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class SwapMode : Parcelable {
    FUSION,
    CLASSIC;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SwapMode> {
        /**
         * This throws if the string is null or names no constant, so renaming a constant breaks
         * reading parcels that hold the old name.
         */
        override fun createFromParcel(parcel: Parcel): SwapMode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SwapMode?> = arrayOfNulls(size)
    }
}
