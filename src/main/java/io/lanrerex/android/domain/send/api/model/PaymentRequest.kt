/*
 * Holds a payment request — chain, receiving address, token address and amount — so it can be
 * passed as a Parcelable. Four values are written in one order and read back in the same order.
 */
package io.lanrerex.android.domain.send.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PaymentRequest(
    val chainId: Int,
    val receiveAddress: String,
    val tokenAddress: String,
    val amount: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        out.writeString(receiveAddress)
        out.writeString(tokenAddress)
        // The amount is kept as a String and no numeric parsing happens here, so no precision is
        // lost crossing the Parcel.
        out.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<PaymentRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentRequest {
            // All three strings are asserted non-null, so a parcel with a null in any of them
            // throws instead of producing a PaymentRequest.
            return PaymentRequest(
                chainId = parcel.readInt(),
                receiveAddress = parcel.readString()!!,
                tokenAddress = parcel.readString()!!,
                amount = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentRequest?> = arrayOfNulls(size)
    }

}
