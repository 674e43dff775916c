/*
 * Carries the chain id, event id and optional display fields of one history entry through a
 * Parcel. writeToParcel writes the fields in a fixed order, and ArgumentsCreator reads them back
 * in exactly that order, so a field added, removed or moved in one must change the same way in the
 * other.
 */
package io.lanrerex.android.feature.history.impl.details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HistoryDetailsArguments(
    val chainId: Int,
    val eventId: String,
    val hash: String? = null,
    val title: String? = null,
    val status: String? = null,
    val timestampMs: Long? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        out.writeString(eventId)
        out.writeString(hash)
        out.writeString(title)
        out.writeString(status)
        // A nullable Long has no direct Parcel write, so an int flag comes first: 1 followed by
        // the value, or just 0, and createFromParcel reads the flag before deciding whether to
        // read a long.
        if (timestampMs != null) {
            out.writeInt(1)
            out.writeLong(timestampMs)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryDetailsArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<HistoryDetailsArguments> {
        override fun createFromParcel(parcel: Parcel): HistoryDetailsArguments {
            // eventId is always written non-null, so readString()!! holds only while this read
            // order matches writeToParcel.
            return HistoryDetailsArguments(
                chainId = parcel.readInt(),
                eventId = parcel.readString()!!,
                hash = parcel.readString(),
                title = parcel.readString(),
                status = parcel.readString(),
                timestampMs = if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<HistoryDetailsArguments?> = arrayOfNulls(size)
    }
}
