/*
 * Holds one provider's display data and carries it between Android components through a
 * hand-written Parcel format. writeToParcel and createFromParcel must handle the twelve
 * constructor fields in the same order, or values land in the wrong fields. isSelected is the only
 * var, so it can change after construction. promotingString and errorMessage are the only nullable
 * fields.
 */
package io.lanrerex.android.brileria.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class BrileRiaProviderUiModel(
    val name: String,
    val tokenAmount: BigDecimal,
    val formattedRate: String,
    val formattedBuyAmount: String,
    val isBestPrice: Boolean,
    val promotingString: String?,
    val paymentUrl: String,
    val termsUrl: String,
    val iconUrl: String,
    var isSelected: Boolean,
    val feeUsd: String,
    val errorMessage: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrileRiaProviderUiModel> = object : Parcelable.Creator<BrileRiaProviderUiModel> {
            override fun createFromParcel(parcel: Parcel): BrileRiaProviderUiModel {
                // Reads fields in the exact order writeToParcel writes them. Each !! read throws
                // if a non-null string field comes back null, while promotingString and
                // errorMessage may be restored as null.
                return BrileRiaProviderUiModel(
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<BrileRiaProviderUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(name)
        out.writeSerializable(tokenAmount)
        out.writeString(formattedRate)
        out.writeString(formattedBuyAmount)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isBestPrice) 1 else 0)
        out.writeString(promotingString)
        out.writeString(paymentUrl)
        out.writeString(termsUrl)
        out.writeString(iconUrl)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(feeUsd)
        out.writeString(errorMessage)
    }
}
