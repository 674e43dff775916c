/*
 * Navigation arguments for the gas selection dialog, written to a Parcel as three strings, with
 * the enum stored by its name.
 */
package io.lanrerex.android.presentation.ui.confirmations.gas_selection

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.gas.GasScope

@Keep
class ConfirmSysaVikArguments(
    val gasScope: GasScope,
    val analyticsScreen: String,
    val analyticsTxType: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, and the enum goes in by
        // name so that valueOf can restore it.
        dest.writeString(gasScope.name)
        dest.writeString(analyticsScreen)
        dest.writeString(analyticsTxType)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmSysaVikArguments> {
        override fun createFromParcel(parcel: Parcel): ConfirmSysaVikArguments {
            return ConfirmSysaVikArguments(
                gasScope = GasScope.valueOf(parcel.readString()!!),
                analyticsScreen = parcel.readString()!!,
                analyticsTxType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConfirmSysaVikArguments?> {
            return arrayOfNulls(size)
        }
    }
}
