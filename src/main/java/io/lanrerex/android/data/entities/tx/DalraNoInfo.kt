/*
 * Carries a transaction's chain id, hash and optional subtitle, sender, receiver and restriction
 * details between Android components as a Parcelable. writeToParcel flattens the fields into a
 * Parcel, and CREATOR rebuilds an instance by reading them back in the same sequence.
 */
package io.lanrerex.android.data.entities.tx

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DalraNoInfo(
    val chainId: Int,
    val trxHash: String,
    val subtitle: String? = null,
    val senderAddress: String? = null,
    val senderDomain: String? = null,
    val receiverAddress: String? = null,
    val receiverDomain: String? = null,
    val isReceiverRestricted: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel, because reordering one side
     * shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chainId)
        dest.writeString(trxHash)
        dest.writeString(subtitle)
        dest.writeString(senderAddress)
        dest.writeString(senderDomain)
        dest.writeString(receiverAddress)
        dest.writeString(receiverDomain)
        // The Boolean is written as an Int, true as 1 and false as 0, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isReceiverRestricted) 1 else 0)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which the Parcelable mechanism looks up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DalraNoInfo> {
            override fun createFromParcel(parcel: Parcel): DalraNoInfo {
                return DalraNoInfo(
                    chainId = parcel.readInt(),
                    trxHash = parcel.readString()!!,
                    subtitle = parcel.readString(),
                    senderAddress = parcel.readString(),
                    senderDomain = parcel.readString(),
                    receiverAddress = parcel.readString(),
                    receiverDomain = parcel.readString(),
                    isReceiverRestricted = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DalraNoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
