/*
 * Carries a malicious flag and a list of reason items across a Parcel, writing and reading the
 * fields in the same fixed order: flag, count, then each item.
 */
package io.lanrerex.android.feature.scam_protection.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.domain.scam_protection.api.ReasonItem

/**
 * Threats found by scam protection
 */
@Keep
class ThreatsArguments(
    val isMalicious: Boolean,
    val threats: List<ReasonItem>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isMalicious) 1 else 0)
        dest.writeInt(threats.size)
        threats.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ThreatsArguments> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ThreatsArguments {
            val isMalicious = parcel.readInt() != 0
            // The count written by writeToParcel sizes the list and bounds how many items are
            // read; a count of zero reads none.
            val threatsCount: Int = parcel.readInt()
            val threats = ArrayList<ReasonItem?>(threatsCount).apply {
                repeat(threatsCount) {
                    add(parcel.readParcelable<ReasonItem>(ThreatsArguments::class.java.classLoader))
                }
            }
            return ThreatsArguments(isMalicious, threats as List<ReasonItem>)
        }

        override fun newArray(size: Int): Array<ThreatsArguments?> = arrayOfNulls(size)
    }
}
