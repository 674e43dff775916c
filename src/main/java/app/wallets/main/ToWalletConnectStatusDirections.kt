/*
 * Navigation directions for the toWalletConnectStatusScreen action. They carry a session topic, a
 * navigate-back flag and a popBackStackTo value that defaults to -1. Each read of arguments builds
 * a new Bundle holding all three values. Equality and hashing compare all three fields.
 */
package app.wallets.main

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToWalletConnectStatusDirections(
    val popBackStackTo: Int = -1,
    val wc2SessionTopic: String? = null,
    val isNavigateBack: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.toWalletConnectStatusScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The keys mix snake case and camel case, and they must match exactly what the
            // receiving screen reads. The default values are written as well, so the bundle always
            // holds all three keys.
            result.putString("wc2_session_topic", this.wc2SessionTopic)
            result.putBoolean("is_navigate_back", this.isNavigateBack)
            result.putInt("popBackStackTo", this.popBackStackTo)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val that = other as ToWalletConnectStatusDirections
        if (wc2SessionTopic != that.wc2SessionTopic) return false
        if (isNavigateBack != that.isNavigateBack) return false
        if (popBackStackTo != that.popBackStackTo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = wc2SessionTopic.hashCode()
        // The values 1231 and 1237 match Java's Boolean.hashCode for true and false. The fields
        // are combined with the usual multiplier of 31, and a null topic contributes 0.
        result = 31 * result + (if (isNavigateBack) 1231 else 1237)
        result = 31 * result + popBackStackTo
        return result
    }

    override fun toString(): String {
        return "ToWalletConnectStatusScreen(wc2SessionTopic=$wc2SessionTopic" +
            ", isNavigateBack=$isNavigateBack" +
            ", popBackStackTo=$popBackStackTo)"
    }
}
