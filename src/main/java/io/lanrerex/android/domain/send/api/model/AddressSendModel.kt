/*
 * Describes a chosen send destination and moves it between screens through Parcels. writeToParcel
 * and CREATOR read and write the same sequence of values. Nullable contactId uses a presence flag,
 * receiverType travels as its enum name, and walletCover travels as a nested Parcelable.
 */
package io.lanrerex.android.domain.send.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.model2.WalletCover

import warning.WarningType

@Keep
data class AddressSendModel(
    val address: String,
    val contactId: Long?,
    val contactName: String?,
    val addressName: String,
    val ens: String?,
    val receiverType: WarningType,
    val scamResultTitle: String,
    val walletCover: WalletCover?,
    val isReadOnly: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        // Parcel has no nullable long, so an Int flag comes first. For example, contactId 42
        // writes 1 then 42L, while null writes only 0.
        if (contactId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(contactId)
        }
        out.writeString(contactName)
        out.writeString(addressName)
        out.writeString(ens)
        // The enum is stored by name, so renaming a WarningType constant breaks parcels written
        // before the rename. An unknown name makes valueOf throw IllegalArgumentException.
        out.writeString(receiverType.name)
        out.writeString(scamResultTitle)
        out.writeParcelable(walletCover, flags)
        out.writeInt(if (isReadOnly) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSendModel> = object : Parcelable.Creator<AddressSendModel> {
            override fun createFromParcel(parcel: Parcel): AddressSendModel {
                // contactId reads the flag first and reads the long only when the flag is nonzero,
                // which mirrors the branch in writeToParcel.
                return AddressSendModel(
                    address = parcel.readString()!!,
                    contactId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    contactName = parcel.readString(),
                    addressName = parcel.readString()!!,
                    ens = parcel.readString(),
                    receiverType = WarningType.valueOf(parcel.readString()!!),
                    scamResultTitle = parcel.readString()!!,
                    walletCover = parcel.readParcelable(AddressSendModel::class.java.classLoader),
                    isReadOnly = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AddressSendModel?> = arrayOfNulls(size)
        }
    }

}
