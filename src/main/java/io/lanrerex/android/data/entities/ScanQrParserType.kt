/*
 * Lists the kinds of scanned QR payload, and lets each constant travel in a Parcel by writing its
 * name and reading it back through valueOf.
 */
package io.lanrerex.android.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ScanQrParserType : Parcelable
{
    LINK,
    WALLET_CONNECT,
    ETHEREUM_ADDRESS,
    EIP_681,
    PRIVATE_KEY,
    SEED_WORD,
    UR_CRYPTO_HD_KEY,
    UR_ETH_SIGNATURE;

    class ScanQrParserTypeCreator : Parcelable.Creator<ScanQrParserType>
    {
        override fun createFromParcel(parcel: Parcel): ScanQrParserType
        {
            // A null string stops at the !! check, and a name no constant has makes valueOf throw,
            // so both sides need the same constants.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<ScanQrParserType?>
        {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int)
    {
        out.writeString(name)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanQrParserType> = ScanQrParserTypeCreator()
    }
}
