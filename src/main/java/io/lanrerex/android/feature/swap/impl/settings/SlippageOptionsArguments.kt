/*
 * Carries the inputs for the slippage options screen through a Parcel. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order: screen name, swap mode, gas
 * limit, an autoK presence flag with its value, then quote data.
 */
package io.lanrerex.android.feature.swap.impl.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.model.SwapMode

@Keep
class SlippageOptionsArguments(
    val presentingScreen: AnalyticsEvent.Screen,
    val swapMode: SwapMode,
    val gasLimit: String?,
    val autoK: Float?,
    val quoteQueryData: QuoteQueryData,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(presentingScreen.name)
        dest.writeParcelable(swapMode, flags)
        dest.writeString(gasLimit)
        // A nullable Float has no null marker in a Parcel, so an int flag comes first: 0 means
        // null and nothing follows, 1 means a float follows. For example, autoK = 0.5 writes 1
        // then 0.5.
        if (autoK == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(autoK)
        }
        dest.writeParcelable(quoteQueryData, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlippageOptionsArguments> = SlippageOptionsArgumentsCreator()
    }

    class SlippageOptionsArgumentsCreator : Parcelable.Creator<SlippageOptionsArguments> {
        override fun createFromParcel(source: Parcel): SlippageOptionsArguments {
            // Reads in writeToParcel's order. Screen.valueOf throws for a name that matches no
            // constant, and each !! throws if a required value comes back null.
            return SlippageOptionsArguments(
                presentingScreen = AnalyticsEvent.Screen.valueOf(source.readString()!!),
                swapMode = source.readParcelable(SlippageOptionsArguments::class.java.classLoader)!!,
                gasLimit = source.readString(),
                autoK = if (source.readInt() == 0) null else source.readFloat(),
                quoteQueryData = source.readParcelable(SlippageOptionsArguments::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<SlippageOptionsArguments?> {
            return arrayOfNulls(size)
        }
    }
}
