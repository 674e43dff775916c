/*
 * Bundles a selected fiat currency with a list of fiats so both can be passed as one Parcelable.
 * The array is written as a count followed by each entry, and createFromParcel rebuilds an array
 * of that size with one readParcelable per slot.
 */
package io.lanrerex.android.brileria.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

@Keep
class SoldeMexArgs(
    val selectedFiat: FiatCurrencyMetadataEntity,
    val fiats: Array<FiatCurrencyMetadataEntity>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoldeMexArgs> = object : Parcelable.Creator<SoldeMexArgs> {
            // Array entries are stored as read, without a null check
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = SoldeMexArgs(
                parcel.readParcelable(SoldeMexArgs::class.java.classLoader)!!,
                Array(parcel.readInt()) {
                    // Each slot is read with this class's class loader, in the same order
                    // writeToParcel wrote the entries.
                    parcel.readParcelable<FiatCurrencyMetadataEntity>(SoldeMexArgs::class.java.classLoader)
                } as Array<FiatCurrencyMetadataEntity>,
            )

            override fun newArray(size: Int) = arrayOfNulls<SoldeMexArgs>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(selectedFiat, flags)
        // This size decides how many entries the reader pulls back; a size of 3 leads to three
        // readParcelable calls.
        out.writeInt(fiats.size)
        fiats.forEach {
            out.writeParcelable(it, flags)
        }
    }

}
