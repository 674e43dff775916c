/*
 * Carries a request key and an array of color ints as Parcelable fragment arguments, written and
 * read back in that order.
 */
package io.lanrerex.android.feature.receive.impl.color

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GradientColorsArguments(
    val requestKey: String,
    val colors: IntArray,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestKey)
        // writeIntArray stores the length first, and createIntArray uses it to size the result.
        out.writeIntArray(colors)
    }

    class ParcelCreator : Parcelable.Creator<GradientColorsArguments> {
        override fun createFromParcel(parcel: Parcel): GradientColorsArguments {
            return GradientColorsArguments(
                requestKey = parcel.readString() as String,
                colors = parcel.createIntArray() as IntArray,
            )
        }

        override fun newArray(size: Int): Array<GradientColorsArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
