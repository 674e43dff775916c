/*
 * Carries a chain id, transaction hash, analytics screen and transaction type between Android
 * components as a Parcelable. writeToParcel flattens the four fields, and CREATOR rebuilds an
 * instance by reading them back in the same order.
 */
package io.lanrerex.android.feature.history.impl.confirmation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import io.lanrerex.android.analytics.AnalyticsEvent

@Keep
class BaseHistoryTxChangeArguments(
    val chainId: Int,
    val hash: String,
    val screen: AnalyticsEvent.Screen,
    val txType: String
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(
        parcel: Parcel,
        parcelableFlags: Int
    ) {
        parcel.writeInt(chainId)
        parcel.writeString(hash)
        // The screen is stored by its constant name and restored with valueOf, which throws if no
        // constant has that name.
        parcel.writeString(screen.name)
        parcel.writeString(txType)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseHistoryTxChangeArguments> =
            object : Parcelable.Creator<BaseHistoryTxChangeArguments> {
                // Reads must follow the write order: one int, then three strings. The !! turns a
                // null string into an exception instead of a null field.
                override fun createFromParcel(parcel: Parcel) =
                    BaseHistoryTxChangeArguments(
                        chainId = parcel.readInt(),
                        hash = parcel.readString()!!,
                        screen = AnalyticsEvent.Screen.valueOf(parcel.readString()!!),
                        txType = parcel.readString()!!
                    )
                
                override fun newArray(size: Int) = arrayOfNulls<BaseHistoryTxChangeArguments?>(size)
            }
    }
}
