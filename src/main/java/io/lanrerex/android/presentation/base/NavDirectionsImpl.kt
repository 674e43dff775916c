/*
 * A navigation action with an id and an argument Bundle that can be sent through a Parcel.
 * writeToParcel writes the id and then the Bundle, and CREATOR reads them back in that same order.
 */
package io.lanrerex.android.presentation.base

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavDirections

@Keep
data class NavDirectionsImpl(
    override val actionId: Int,
    override val arguments: Bundle = Bundle.EMPTY,
) : NavDirections, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(actionId)
            writeBundle(arguments)
        }
    }

    companion object CREATOR : Parcelable.Creator<NavDirectionsImpl> {
        override fun createFromParcel(parcel: Parcel): NavDirectionsImpl {
            return NavDirectionsImpl(
                parcel.readInt(),
                parcel.readBundle(NavDirectionsImpl::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<NavDirectionsImpl?> {
            return arrayOfNulls(size)
        }
    }

}
