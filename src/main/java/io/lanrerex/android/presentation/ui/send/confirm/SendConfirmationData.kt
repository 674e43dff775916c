/*
 * Carries the sender wallet, receiver address, amount and asset of a send as one Parcelable.
 * writeToParcel and CREATOR.createFromParcel must read and write the four fields in the same
 * order: sender, receiver, amount, asset.
 */
package io.lanrerex.android.presentation.ui.send.confirm

import android.os.Parcel
import android.os.Parcelable
import app.send.Asset
import com.google.android.gms.common.annotation.KeepName
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.send.api.model.AddressSendModel
import java.math.BigDecimal

@KeepName
data class SendConfirmationData(
    val sender: WalletData,
    val receiver: AddressSendModel,
    val amount: BigDecimal,
    val asset: Asset,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sender, flags)
        parcel.writeParcelable(receiver, flags)
        // Parcel has no BigDecimal writer, so the amount is stored as Serializable and cast back
        // on read.
        parcel.writeSerializable(amount)
        parcel.writeParcelable(asset, flags)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up to rebuild
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SendConfirmationData> =
            object : Parcelable.Creator<SendConfirmationData> {
                override fun newArray(length: Int) = arrayOfNulls<SendConfirmationData?>(length)

                // Reads in write order; each !! throws if a null Parcelable was read back.
                override fun createFromParcel(parcel: Parcel) = SendConfirmationData(
                    parcel.readParcelable<WalletData>(SendConfirmationData::class.java.classLoader)!!,
                    parcel.readParcelable<AddressSendModel>(SendConfirmationData::class.java.classLoader)!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readParcelable<Asset>(SendConfirmationData::class.java.classLoader)!!,
                )
            }
    }
}
