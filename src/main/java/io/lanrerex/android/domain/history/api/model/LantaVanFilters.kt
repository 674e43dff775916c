/*
 * Holds three hide flags with defaults (scam and non-listed hidden, suspicious shown). They are
 * parcelled as the ints 1 or 0 in field order, and any nonzero int is read back as true.
 */
package io.lanrerex.android.domain.history.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LantaVanFilters(
    val hideScam: Boolean = true,
    val hideSuspicious: Boolean = false,
    val hideNonListed: Boolean = true,
) : Parcelable {
    /**
     * True only when both scam and non-listed are hidden. hideSuspicious plays no part, so DEFAULT
     * reports true.
     */
    val hideAll: Boolean get() = hideScam && hideNonListed

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hideScam) 1 else 0)
        out.writeInt(if (hideSuspicious) 1 else 0)
        out.writeInt(if (hideNonListed) 1 else 0)
    }

    companion object {
        @JvmField
        val DEFAULT = LantaVanFilters()

        @JvmField
        val CREATOR: Parcelable.Creator<LantaVanFilters> =
            object : Parcelable.Creator<LantaVanFilters> {
                override fun createFromParcel(`in`: Parcel): LantaVanFilters {
                    // Reads the three ints in the order writeToParcel wrote them.
                    return LantaVanFilters(`in`.readInt() != 0, `in`.readInt() != 0, `in`.readInt() != 0)
                }

                override fun newArray(size: Int): Array<LantaVanFilters?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
