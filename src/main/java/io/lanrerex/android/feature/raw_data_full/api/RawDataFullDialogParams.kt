/*
 * Holds the full raw text and an optional title for the raw data dialog, and writes both to a
 * Parcel by hand.
 */
package io.lanrerex.android.feature.raw_data_full.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RawDataFullDialogParams(
  val fullRawData: String,
  val title: String? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(fullRawData)
    out.writeString(title)
  }

  class ParcelCreator : Parcelable.Creator<RawDataFullDialogParams> {
    /**
     * Reads in the same order that writeToParcel writes; the !! throws if the first string comes
     * back null.
     */
    override fun createFromParcel(parcel: Parcel): RawDataFullDialogParams {
      return RawDataFullDialogParams(
        fullRawData = parcel.readString()!!,
        title = parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<RawDataFullDialogParams?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * Android looks for this static CREATOR field to rebuild instances from a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RawDataFullDialogParams> = ParcelCreator()
  }
}
