/*
 * Carries a dialog type and analytics screen through a Parcel as enum name strings, which are
 * rebuilt with enumValueOf in the order they were written.
 */
package io.lanrerex.android.feature.showcase_watch_only.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.analytics.AnalyticsEvent

@Keep
data class WatchOnlyDialogParams(
    val type: WatchOnlyDialogType,
    val screen: AnalyticsEvent.Screen
) : Parcelable {

    class ParamsCreator : Parcelable.Creator<WatchOnlyDialogParams> {
        override fun createFromParcel(parcel: Parcel): WatchOnlyDialogParams {
            // Fields are read in the same order writeToParcel writes them, type then screen; a
            // null or unknown name throws.
            return WatchOnlyDialogParams(
                enumValueOf<WatchOnlyDialogType>(parcel.readString()!!),
                enumValueOf<AnalyticsEvent.Screen>(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<WatchOnlyDialogParams?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(type.name)
            writeString(screen.name)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WatchOnlyDialogParams> = ParamsCreator()
    }
}
