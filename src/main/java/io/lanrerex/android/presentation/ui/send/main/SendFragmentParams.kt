/*
 * Bundles the optional starting inputs for a send screen into one Parcelable. Each secondary
 * constructor fills one fixed combination and passes null for the rest. writeToParcel and
 * ParamsCreator must handle fields in the same order, with each nullable number written as an int
 * flag (0 for null, or 1 followed by the value).
 */
package io.lanrerex.android.presentation.ui.send.main

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import io.lanrerex.android.domain.send.api.model.PaymentRequest

import java.math.BigInteger

@Keep
class SendFragmentParams(
    val paymentRequest: PaymentRequest? = null,
    val chainId: Int? = null,
    val assetAddress: String? = null,
    val nftId: Long? = null,
    val receiverAddress: String? = null,
    val contactId: Long? = null,
    val addressId: Long? = null,
    val amountWei: BigInteger? = null,
) : Parcelable {

    constructor(nftId: Long, chainId: Int, receiverAddress: String? = null) : this(nftId = nftId, chainId = chainId, receiverAddress = receiverAddress, paymentRequest = null, assetAddress = null, contactId = null, addressId = null, amountWei = null)

    constructor(contactId: Long, addressId: Long) : this(contactId = contactId, addressId = addressId, nftId = null, paymentRequest = null, chainId = null, assetAddress = null, receiverAddress = null, amountWei = null)

    /**
     * chainId is taken from the request itself, so the two fields agree when built this way.
     */
    constructor(paymentRequest: PaymentRequest) : this(paymentRequest = paymentRequest, chainId = paymentRequest.chainId, nftId = null, assetAddress = null, receiverAddress = null, contactId = null, addressId = null, amountWei = null)

    /**
     * A call with one String argument resolves here, not to the asset constructor below, which
     * also needs a chainId.
     */
    constructor(receiverAddress: String) : this(receiverAddress = receiverAddress, nftId = null, paymentRequest = null, chainId = null, assetAddress = null, contactId = null, addressId = null, amountWei = null)

    constructor(assetAddress: String, chainId: Int, receiverAddress: String? = null) : this(receiverAddress = receiverAddress, chainId = chainId, assetAddress = assetAddress, nftId = null, paymentRequest = null, contactId = null, addressId = null, amountWei = null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(paymentRequest, flags)
        // Example: chainId 5 writes ints 1 then 5, and null writes a single 0; the reader checks
        // the flag before reading a value.
        if (chainId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(chainId)
        }
        out.writeString(assetAddress)
        if (nftId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(nftId)
        }
        out.writeString(receiverAddress)
        if (contactId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(contactId)
        }
        if (addressId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(addressId)
        }
        // BigInteger goes through Java serialization, and createFromParcel casts it back, giving
        // null when null was written.
        out.writeSerializable(amountWei)
    }

    class ParamsCreator : Parcelable.Creator<SendFragmentParams> {
        override fun createFromParcel(parcel: Parcel): SendFragmentParams {
            // Arguments are read positionally into the primary constructor, so adding or
            // reordering a field needs the same change in writeToParcel.
            return SendFragmentParams(
                parcel.readParcelable(SendFragmentParams::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as BigInteger?,
            )
        }

        override fun newArray(size: Int): Array<SendFragmentParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SendFragmentParams> = ParamsCreator()
    }
}
