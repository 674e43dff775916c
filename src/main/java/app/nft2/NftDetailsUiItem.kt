/*
 * Carries the full details of one token for display and moves them across Android Parcels by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order, so
 * adding, removing or reordering a field means changing both. Nullable lists, enums, Float and Int
 * values are written after a 0/1 presence flag, while nullable strings rely on Parcel's own null
 * handling. Enums travel as their name and are restored with valueOf.
 */
package app.nft2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import ui.delegates.NftContentType
import io.lanrerex.android.data.model.Image

data class NftDetailsUiItem(
    val id: Long,
    val chainId: Int,
    val contentType: NftContentType,
    val collectionName: String?,
    val itemName: String?,
    val itemImage: Image,
    val contentUri: String?,
    val collectionImage: Image,
    val permalink: String?,
    val description: CharSequence?,
    val lastSalePrice: String?,
    val floorPrice: String?,
    val traits: List<NftTrait>?,
    val collectionDescription: CharSequence?,
    val creatorImage: Image,
    val creatorName: String?,
    val creatorLink: String?,
    val schema: NftStandard?,
    val blockchain: String,
    val tokenId: String,
    val contractAddress: String?,
    val contractLink: String?,
    val contentOriginalUrl: String?,
    val contentRatio: Float?,
    val contentColor: Int?,
    val priceUsd: String?,
    val isContentDisplayable: Boolean,
    val provider: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the wire format; a mismatch with the reader shifts every later
     * read onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeInt(this.chainId)
        dest.writeString(this.contentType.name)
        dest.writeString(this.collectionName)
        dest.writeString(this.itemName)
        dest.writeParcelable(this.itemImage, flags)
        dest.writeString(this.contentUri)
        dest.writeParcelable(this.collectionImage, flags)
        dest.writeString(this.permalink)
        // TextUtils.writeToParcel is used so the CharSequence, including its parcelable spans,
        // comes back through CHAR_SEQUENCE_CREATOR rather than being flattened to a plain string.
        TextUtils.writeToParcel(this.description, dest, flags)
        dest.writeString(this.lastSalePrice)
        dest.writeString(this.floorPrice)
        // A flag of 0 means null; 1 is followed by the size and then each trait written inline
        // with no class name, so two traits give 1, 2, then two title/value pairs.
        if (this.traits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.traits.size)
            for (nftTrait in this.traits) {
                nftTrait.writeToParcel(dest, flags)
            }
        }
        TextUtils.writeToParcel(this.collectionDescription, dest, flags)
        dest.writeParcelable(this.creatorImage, flags)
        dest.writeString(this.creatorName)
        dest.writeString(this.creatorLink)
        // On read, valueOf throws if the stored name is not a constant of NftStandard.
        if (this.schema == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.schema.name)
        }
        dest.writeString(this.blockchain)
        dest.writeString(this.tokenId)
        dest.writeString(this.contractAddress)
        dest.writeString(this.contractLink)
        dest.writeString(this.contentOriginalUrl)
        // Boxed Float and Int need their own flag because Parcel has no nullable primitive
        // writers.
        if (this.contentRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.contentRatio)
        }
        if (this.contentColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.contentColor)
        }
        dest.writeString(this.priceUsd)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (this.isContentDisplayable) 1 else 0)
        dest.writeString(this.provider)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NftDetailsUiItem> {
            // Named arguments are still evaluated in the order they appear here, which matches the
            // write order above; each !! throws if a required value was written as null.
            override fun createFromParcel(source: Parcel): NftDetailsUiItem = NftDetailsUiItem(
                id = source.readLong(),
                chainId = source.readInt(),
                contentType = NftContentType.valueOf(source.readString()!!),
                collectionName = source.readString(),
                itemName = source.readString(),
                itemImage = source.readParcelable(NftDetailsUiItem::class.java.classLoader)!!,
                contentUri = source.readString(),
                collectionImage = source.readParcelable(NftDetailsUiItem::class.java.classLoader)!!,
                permalink = source.readString(),
                description = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                lastSalePrice = source.readString(),
                floorPrice = source.readString(),
                traits = run {
                    // Mirrors the traits block in writeToParcel: flag, then size, then that many
                    // traits read straight through NftTrait.CREATOR.
                    if (source.readInt() == 0) null
                    else {
                        val size = source.readInt()
                        val list = ArrayList<NftTrait>(size)
                        for (i in 0 until size) {
                            list.add(NftTrait.CREATOR.createFromParcel(source))
                        }
                        list
                    }
                },
                collectionDescription = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                creatorImage = source.readParcelable(NftDetailsUiItem::class.java.classLoader)!!,
                creatorName = source.readString(),
                creatorLink = source.readString(),
                schema = if (source.readInt() == 0) null
                else NftStandard.valueOf(source.readString()!!),
                blockchain = source.readString()!!,
                tokenId = source.readString()!!,
                contractAddress = source.readString(),
                contractLink = source.readString(),
                contentOriginalUrl = source.readString(),
                contentRatio = if (source.readInt() == 0) null else source.readFloat(),
                contentColor = if (source.readInt() == 0) null else source.readInt(),
                priceUsd = source.readString(),
                isContentDisplayable = source.readInt() != 0,
                provider = source.readString(),
            )

            override fun newArray(size: Int): Array<NftDetailsUiItem?> = arrayOfNulls(size)
        }
    }
}
