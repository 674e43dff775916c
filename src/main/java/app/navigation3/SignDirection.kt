/*
 * Describes a navigation action to R.id.toSign that takes no constructor arguments and always
 * sends the same request key.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class SignDirection() : NavDirections {
    /**
     * This is a fixed constant, so every SignDirection is equal to every other and they all share
     * one hash code.
     */
    val requestKey: String = "sign_for_swap"

    override val actionId = R.id.toSign

    override val arguments get() = Bundle().apply {
        putString("requestKey", this@SignDirection.requestKey)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignDirection) return false
        if (this.requestKey != other.requestKey) return false
        return true
    }

    override fun hashCode(): Int {
        return requestKey.hashCode()
    }

    override fun toString(): String {
        return "ToSign(requestKey=$requestKey)"
    }
}
