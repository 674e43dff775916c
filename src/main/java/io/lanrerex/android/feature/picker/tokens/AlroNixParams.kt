package io.lanrerex.android.feature.picker.tokens

import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.analytics.AnalyticsEvent
import kotlinx.parcelize.Parcelize

/**
 * Token picker arguments: which picker it is ("send", "swap", "history", "receive"), the screen
 * it is opened for, the result key the picked token is sent under and, optionally, a limit to the
 * main network.
 */
@Keep
@Parcelize
class AlroNixParams(
    val id: String,
    val screen: AnalyticsEvent.Screen,
    val resultKey: String,
    val networkMode: NetworkMode? = null,
) : Parcelable {

    enum class NetworkMode { MAIN_NETWORK }
}
