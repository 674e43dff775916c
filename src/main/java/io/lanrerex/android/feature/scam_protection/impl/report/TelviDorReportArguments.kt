/*
 * Parcels the request id and a flag for whether the transaction report option is offered.
 */
package io.lanrerex.android.feature.scam_protection.impl.report

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class TelviDorReportArguments(
    val requestId: String,
    val isReportTxAvailable: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        // The flag is written after the string as 1 or 0.
        dest.writeInt(if (isReportTxAvailable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TelviDorReportArguments> {
        /**
         * Reads in write order; requestId is asserted non-null, matching the non-null String that
         * writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel): TelviDorReportArguments {
            return TelviDorReportArguments(
                requestId = parcel.readString()!!,
                isReportTxAvailable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TelviDorReportArguments?> = arrayOfNulls(size)
    }
}
