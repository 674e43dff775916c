/*
 * Describes one fiat currency by name, native symbol, code and emoji, and passes between Android
 * components through a hand-written Parcelable implementation.
 */
package io.lanrerex.android.data.model.buy

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FiatCurrencyMetadataEntity(
    val name: String,
    val symbolNative: String,
    val code: String,
    val emoji: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the four strings in constructor order, and createFromParcel must read them in the
     * same order or the fields would swap.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(symbolNative)
        out.writeString(code)
        out.writeString(emoji)
    }

    companion object {
        const val TABLE_NAME = "FiatMetadata"

        @JvmField
        val CREATOR: Parcelable.Creator<FiatCurrencyMetadataEntity> = object : Parcelable.Creator<FiatCurrencyMetadataEntity> {
            // Reads the strings back in write order; each !! throws only if a null was written,
            // which the non-null properties rule out.
            override fun createFromParcel(parcel: Parcel) = FiatCurrencyMetadataEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<FiatCurrencyMetadataEntity>(size)
        }
    }
}
