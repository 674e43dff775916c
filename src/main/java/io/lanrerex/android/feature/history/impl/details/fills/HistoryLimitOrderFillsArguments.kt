/*
 * Carries a chain id and an event id as a Parcelable, writing the int and then the string, and
 * reading them back through CREATOR.
 */
package io.lanrerex.android.feature.history.impl.details.fills

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class HistoryLimitOrderFillsArguments(
    val chainId: Int,
    val eventId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chainId)
        dest.writeString(eventId)
    }

    companion object CREATOR : Parcelable.Creator<HistoryLimitOrderFillsArguments> {
        override fun createFromParcel(source: Parcel): HistoryLimitOrderFillsArguments {
            // Reads must follow the order writeToParcel used (int, then string); a null string
            // comes back as empty.
            return HistoryLimitOrderFillsArguments(
                chainId = source.readInt(),
                eventId = source.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<HistoryLimitOrderFillsArguments?> {
            return arrayOfNulls(size)
        }
    }
}
