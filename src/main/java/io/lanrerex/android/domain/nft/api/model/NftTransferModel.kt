/*
 * Holds one NFT selected for transfer and passes it through Parcels. The write order chainId, id,
 * tokenId, assetName, collectionName, image must match the read order in createFromParcel, since
 * values are read back by position.
 */
package io.lanrerex.android.domain.nft.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import io.lanrerex.android.data.model.Image

@Keep
class NftTransferModel(
    val chainId: Int,
    val id: Long,
    val tokenId: String,
    val assetName: String?,
    val collectionName: String?,
    val image: Image?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NftTransferModel> {
        override fun createFromParcel(parcel: Parcel): NftTransferModel {
            // Only tokenId is asserted non-null. The two names and the image may come back null.
            return NftTransferModel(
                chainId = parcel.readInt(),
                id = parcel.readLong(),
                tokenId = parcel.readString()!!,
                assetName = parcel.readString(),
                collectionName = parcel.readString(),
                image = parcel.readParcelable(NftTransferModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<NftTransferModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        out.writeLong(id)
        out.writeString(tokenId)
        out.writeString(assetName)
        out.writeString(collectionName)
        out.writeParcelable(image, flags)
    }

}
