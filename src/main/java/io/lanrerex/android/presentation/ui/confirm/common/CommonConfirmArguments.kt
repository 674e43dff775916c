/*
 * Carries a confirmation screen's shared inputs across a Parcel. writeToParcel writes each field
 * in a fixed order, and CREATOR reads them back in that same order. The nullable Long is preceded
 * by an int flag, and booleans travel as ints. Both nested parcelables are read with this class's
 * class loader.
 */
package io.lanrerex.android.presentation.ui.confirm.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.data.model.Image

/**
 * Contains arguments that are common for different flows of confirmation.
 */
@Keep
class CommonConfirmArguments(
    val chainId: Int,
    val txItem: Parcelable,
    val isFusionCancel: Boolean = false,
    val txRequestId: Long? = null,
    val fullUrl: String? = null,
    val title: String? = null,
    val peerDescription: String? = null,
    val peerImage: Image? = null,
    val isRejectVisible: Boolean = true
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        out.writeParcelable(txItem, flags)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (isFusionCancel) 1 else 0)
        // A 0 or 1 flag comes before txRequestId so the reader knows whether a Long follows. For
        // example, null writes only 0, while 42 writes 1 and then 42.
        if (txRequestId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(txRequestId)
        }
        out.writeString(fullUrl)
        out.writeString(title)
        out.writeString(peerDescription)
        out.writeParcelable(peerImage, flags)
        out.writeInt(if (isRejectVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonConfirmArguments> = object : Parcelable.Creator<CommonConfirmArguments> {
            // Reads must follow writeToParcel's order exactly, because reordering either side
            // shifts every later field. txItem is asserted non-null since the constructor requires
            // it.
            override fun createFromParcel(source: Parcel) =
                CommonConfirmArguments(
                    chainId = source.readInt(),
                    txItem = source.readParcelable<Parcelable>(
                        CommonConfirmArguments::class.java.classLoader
                    )!!,
                    isFusionCancel = source.readInt() != 0,
                    txRequestId = if (source.readInt() == 0) null else source.readLong(),
                    fullUrl = source.readString(),
                    title = source.readString(),
                    peerDescription = source.readString(),
                    peerImage = source.readParcelable<Image>(
                        CommonConfirmArguments::class.java.classLoader
                    ),
                    isRejectVisible = source.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<CommonConfirmArguments?>(size)
        }
    }
}
