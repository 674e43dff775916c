/*
 * Carries the send-result data across a Parcel through a hand-written Parcelable that writes three
 * strings, two nested Parcelables and one flag. createFromParcel must read fields in exactly the
 * order writeToParcel writes them, so adding or reordering a property means changing both. @Keep
 * stops shrinking from removing or renaming the class, which the framework needs when it looks up
 * CREATOR.
 */
package io.lanrerex.android.presentation.ui.send.submitted

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.send.Asset
import io.lanrerex.android.domain.send.api.model.AddressSendModel

@Keep
class SendDalraNoParams(
    val amount: String,
    val fiatAmount: String,
    val hash: String,
    val receiver: AddressSendModel,
    val asset: Asset,
    val isNewAddress: Boolean,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(fiatAmount)
        dest.writeString(hash)
        dest.writeParcelable(receiver, flags)
        dest.writeParcelable(asset, flags)
        // The flag is stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        dest.writeInt(if (isNewAddress) 1 else 0)
    }

    /**
     * Named CREATOR so the framework's lookup of the static CREATOR field finds it.
     */
    companion object CREATOR : Parcelable.Creator<SendDalraNoParams> {
        override fun createFromParcel(parcel: Parcel): SendDalraNoParams {
            // Non-null assertions make a parcel with a missing string or nested object throw
            // instead of building a partial instance; this class's loader resolves the nested
            // types.
            return SendDalraNoParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<AddressSendModel>(SendDalraNoParams::class.java.classLoader)!!,
                parcel.readParcelable<Asset>(SendDalraNoParams::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Used when arrays are unparcelled; every slot starts as null.
         */
        override fun newArray(size: Int): Array<SendDalraNoParams?> {
            return arrayOfNulls(size)
        }
    }
}
