/*
 * Navigation directions to the status screen. They carry an optional session topic, a
 * back-navigation flag and a back-stack target, packed into a new Bundle each time arguments is
 * read. Equality compares all three fields by value.
 */
package allenix

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToStatusScreenAction(
  val wc2SessionTopic: String?,
  val isNavigateBack: Boolean,
  val popBackStackTo: Int
) : NavDirections {

    /**
     * Defaults: no topic, no back navigation, and -1 as the back-stack target.
     */
    constructor() : this(null, false, -1)

    override val actionId: Int = R.id.toStatusScreen

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("wc2_session_topic", this.wc2SessionTopic)
            bundle.putBoolean("is_navigate_back", this.isNavigateBack)
            bundle.putInt("popBackStackTo", this.popBackStackTo)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToStatusScreenAction) return false
        if (wc2SessionTopic != other.wc2SessionTopic) return false
        if (isNavigateBack != other.isNavigateBack) return false
        if (popBackStackTo != other.popBackStackTo) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String gives 0, so a null topic still hashes. For example,
        // (null, false, -1) goes 0, then 1237, then 31*1237-1 = 38346.
        var result = wc2SessionTopic.hashCode()
        result = 31 * result + isNavigateBack.hashCode()
        result = 31 * result + popBackStackTo
        return result
    }

    override fun toString(): String {
        return "ToStatusScreen(wc2SessionTopic=$wc2SessionTopic, isNavigateBack=$isNavigateBack, popBackStackTo=$popBackStackTo)"
    }
}
