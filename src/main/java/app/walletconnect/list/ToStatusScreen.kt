/*
 * Navigation action to the status screen. It packs an optional session topic, a navigate-back flag
 * and a back-stack target into a new Bundle on every read of arguments; popBackStackTo defaults to
 * -1.
 */
package app.walletconnect.list

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToStatusScreen(
    val wc2SessionTopic: String? = null,
    val isNavigateBack: Boolean = false,
    val popBackStackTo: Int = -1
) : NavDirections {
    override val actionId = R.id.toStatusScreen
    override val arguments: Bundle
        get() = Bundle().also { bundle ->
            bundle.putString("wc2_session_topic", wc2SessionTopic)
            bundle.putBoolean("is_navigate_back", isNavigateBack)
            bundle.putInt("popBackStackTo", popBackStackTo)
        }
}
