/*
 * Holds one derived wallet row for the presentation layer and makes it Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel is read back strictly in sequence.
 */
package io.lanrerex.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model2.WalletCover
import derivation.DerivationType

@Keep
data class DerivedWalletModel(
    val index: Int,
    val name: String,
    val address: String,
    val balance: String?,
    val path: String,
    val isSelected: Boolean,
    val isClickable: Boolean,
    val cover: WalletCover?,
    val type: DerivationType,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints, 1 or 0, and the derivation type is written as its enum
     * constant name. The cover is written as a nested Parcelable, which may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeString(name)
        out.writeString(address)
        out.writeString(balance)
        out.writeString(path)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isClickable) 1 else 0)
        out.writeParcelable(cover, flags)
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<DerivedWalletModel> {
        /**
         * The name, address, path and type strings are asserted non-null, so a parcel missing any
         * of them throws. DerivationType.valueOf throws if the stored name is not a constant of
         * that enum.
         */
        override fun createFromParcel(parcel: Parcel): DerivedWalletModel {
            return DerivedWalletModel(
                index = parcel.readInt(),
                name = parcel.readString()!!,
                address = parcel.readString()!!,
                balance = parcel.readString(),
                path = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                isClickable = parcel.readInt() != 0,
                cover = parcel.readParcelable(DerivedWalletModel::class.java.classLoader),
                type = DerivationType.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Supplies the typed array the Parcelable.Creator contract asks for, with every slot null.
         */
        override fun newArray(size: Int): Array<DerivedWalletModel?> {
            return arrayOfNulls(size)
        }
    }
}
