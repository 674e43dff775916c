package ui.address

import android.os.Parcel
import android.os.Parcelable
import app.model2.WalletCover
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image

/**
 * Class representing an image for an address cell in the user interface.
 *
 * @param ensAvatar a boolean value indicating whether the image is an Ethereum Name Service (ENS) avatar
 * @param image an image object representing the cell image
 * @param walletCover a wallet cover object representing the cell image
 * @param tokenImage a token image object representing the cell image
 */
data class AddressCellImage(val ensAvatar: Boolean = false, val image: Image? = null, val walletCover: WalletCover? = null, val tokenImage: TokenImage? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The field order here must match the read order in createFromParcel exactly; the boolean is
     * stored as an int, 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(if (ensAvatar) 1 else 0)
            writeParcelable(image, flags)
            writeParcelable(walletCover, flags)
            writeParcelable(tokenImage, flags)
        }
    }

    class CellImageCreator : Parcelable.Creator<AddressCellImage> {
        /**
         * The arguments are read in the order they were written: the flag first, then image,
         * walletCover and tokenImage. Each of the three may come back null.
         */
        override fun createFromParcel(parcel: Parcel): AddressCellImage {
            return AddressCellImage(
                parcel.readInt() != 0,
                parcel.readParcelable(AddressCellImage::class.java.classLoader),
                parcel.readParcelable(AddressCellImage::class.java.classLoader),
                parcel.readParcelable(AddressCellImage::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AddressCellImage?> {
            return arrayOfNulls(size)
                   }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressCellImage> = CellImageCreator()

    }
}
