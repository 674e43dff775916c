/*
 * Parcelable navigation arguments for the token details screen. writeToParcel serialises them by
 * hand, and ParcelCreator reads them back in the same field order.
 */
package io.lanrerex.android.feature.token_details.impl.presentation.details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.analytics.AnalyticsEvent

@Keep
class TokenDetailsArguments(
    val chainId: Int,
    val tokenAddress: String,
    val isPortfolioAvailable: Boolean,
    val presentingScreen: AnalyticsEvent.Screen,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order must match createFromParcel. The flag is written as 1 or 0, and the screen
     * enum as its name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        out.writeString(tokenAddress)
        out.writeInt(if (isPortfolioAvailable) 1 else 0)
        out.writeString(presentingScreen.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenDetailsArguments> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TokenDetailsArguments> {
        /**
         * A non-zero int reads as true. A null string or an unknown screen name throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            TokenDetailsArguments(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                AnalyticsEvent.Screen.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<TokenDetailsArguments?> = arrayOfNulls(size)
    }
}
