/*
 * Holds a chain id, a wallet address and two byte arrays as Parcelable screen arguments.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that order to
 * rebuild an instance.
 */
package io.lanrerex.android.feature.ralvavik.impl.sign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class SignDataQrCodeScreenArguments(
    val chainId: Int,
    val walletAddress: String,
    val signData: ByteArray,
    val uuid: ByteArray
): Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(
        parcel: Parcel,
        parcelableFlags: Int
    ) {
        parcel.writeInt(chainId)
        parcel.writeString(walletAddress)
        // writeByteArray stores the length before the bytes, which lets createByteArray rebuild an
        // array of the same size. An empty array comes back empty.
        parcel.writeByteArray(signData)
        parcel.writeByteArray(uuid)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignDataQrCodeScreenArguments> = object:
            Parcelable.Creator<SignDataQrCodeScreenArguments> {
            // The !! throws if a null string or array is read, but the non-null fields written
            // above never produce one.
            override fun createFromParcel(parcel: Parcel) =
                SignDataQrCodeScreenArguments(
                    chainId = parcel.readInt(),
                    walletAddress = parcel.readString()!!,
                    signData = parcel.createByteArray()!!,
                    uuid = parcel.createByteArray()!!
                )
            
            override fun newArray(size: Int) = arrayOfNulls<SignDataQrCodeScreenArguments?>(size)
        }
    }
}
