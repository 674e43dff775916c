/*
 * Writes the derivation screen's arguments to a Parcel in a fixed order: address, the source
 * screen's enum name, device address, then name. The nested creator reads them back in that same
 * order.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.analytics.AnalyticsEvent

@Keep
data class DerivationFragmentParams(
    val address: String?,
    val fromScreen: AnalyticsEvent.Screen,
    val deviceAddress: String? = null,
    val name: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(address)
            // The screen is stored by its enum name. When read back, valueOf throws if the name
            // matches no constant, and the non-null assertion throws if the string is null.
            writeString(fromScreen.name)
            writeString(deviceAddress)
            writeString(name)
        }
    }

    class ParamsCreator : Parcelable.Creator<DerivationFragmentParams> {
        /**
         * Reads must follow the exact order of writeToParcel, or every later field gets the wrong
         * value.
         */
        override fun createFromParcel(parcel: Parcel) = DerivationFragmentParams(
            address = parcel.readString(),
            fromScreen = AnalyticsEvent.Screen.valueOf(parcel.readString()!!),
            deviceAddress = parcel.readString(),
            name = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DerivationFragmentParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DerivationFragmentParams> = ParamsCreator()
    }
}
