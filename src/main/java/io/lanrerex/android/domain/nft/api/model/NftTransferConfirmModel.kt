/*
 * Carries the details of a confirmed NFT transfer between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Parcel values carry no field names, so adding, removing or reordering a
 * field means changing both methods together.
 */
package io.lanrerex.android.domain.nft.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import io.lanrerex.android.data.model.Image

@Keep
class NftTransferConfirmModel(
    val chainId: Int,
    val id: Long,
    val tokenId: String,
    val count: Int,
    val fromAddress: String,
    val toAddress: String,
    val name: String?,
    val image: Image?,
    val isReceiverRestricted: Boolean,
) : Parcelable {

    /**
     * The companion is named CREATOR so the class gets the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<NftTransferConfirmModel> {
        override fun createFromParcel(parcel: Parcel): NftTransferConfirmModel {
            // The !! on tokenId, fromAddress and toAddress matches their non-null writes. A parcel
            // holding null in those slots throws here.
            return NftTransferConfirmModel(
                chainId = parcel.readInt(),
                id = parcel.readLong(),
                tokenId = parcel.readString()!!,
                count = parcel.readInt(),
                fromAddress = parcel.readString()!!,
                toAddress = parcel.readString()!!,
                name = parcel.readString(),
                image = parcel.readParcelable(NftTransferConfirmModel::class.java.classLoader),
                isReceiverRestricted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NftTransferConfirmModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The Boolean is stored as an Int because it is written as 1 or 0. On reading, any nonzero
     * value becomes true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        out.writeLong(id)
        out.writeString(tokenId)
        out.writeInt(count)
        out.writeString(fromAddress)
        out.writeString(toAddress)
        out.writeString(name)
        // writeParcelable accepts a null image, and readParcelable then returns null, so image
        // needs no separate presence flag.
        out.writeParcelable(image, flags)
        out.writeInt(if (isReceiverRestricted) 1 else 0)
    }

}
