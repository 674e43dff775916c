/*
 * Holds one wallet's balance for an asset in raw, native-token and app-currency terms, with
 * display strings and an optional allowance, so Android can pass it between components as a
 * Parcelable. writeToParcel and AssetModelCreator must change together, because the creator reads
 * fields back strictly in write order.
 */
package io.lanrerex.android.data.entities.token

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AssetModel(
    val walletAddress: String,
    val assetBalance: BigDecimal,
    val assetBalanceInNativeToken: BigDecimal,
    val assetBalanceInAppCurrency: BigDecimal,
    val assetAllowance: BigDecimal?,
    val formattedBalance: String,
    val formattedBalanceInNativeToken: String,
    val formattedBalanceInAppCurrency: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    @Suppress("UNCHECKED_CAST")
    class AssetModelCreator : Parcelable.Creator<AssetModel> {
        /**
         * Reads the values in the same sequence that writeToParcel writes them; reordering either
         * side would put values in the wrong fields or fail a cast.
         */
        override fun createFromParcel(parcel: Parcel) =
            AssetModel(
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<AssetModel?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(walletAddress)
        out.writeSerializable(assetBalance)
        out.writeSerializable(assetBalanceInNativeToken)
        out.writeSerializable(assetBalanceInAppCurrency)
        // A null allowance is written as null, so the creator reads it back with a nullable cast.
        out.writeSerializable(assetAllowance)
        out.writeString(formattedBalance)
        out.writeString(formattedBalanceInNativeToken)
        out.writeString(formattedBalanceInAppCurrency)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AssetModel> = AssetModelCreator()
    }
}
