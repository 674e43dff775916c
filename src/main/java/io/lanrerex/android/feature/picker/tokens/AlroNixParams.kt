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

    /** Which network toolbar the picker shows: the app's network, or the main network. */
    enum class ToolbarState { FLOW_NETWORK, NO_WALLET_NO_NETWORK, NO_WALLET_SELECTED_NETWORK }

    /** The picker type ("send", "swap", "history", "receive", "add_custom"): the id. */
    val type: String get() = id

    /** The fragment result key the picked token goes back under. */
    val requestId: String get() = resultKey

    /** The picker type, as the token-selected analytics event names the direction. */
    val analyticsDirection: String? get() = id

    /** A picker limited to the main network shows the main network's toolbar. */
    val toolbarState: ToolbarState
        get() = if (networkMode == NetworkMode.MAIN_NETWORK) ToolbarState.NO_WALLET_NO_NETWORK else ToolbarState.FLOW_NETWORK
}
