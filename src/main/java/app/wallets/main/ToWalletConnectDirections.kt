/*
 * Navigation directions for the toWalletConnectScreen action with an optional wcString. The string
 * may be null, and a null value is still stored in the Bundle under "wcString". Equality and
 * hashing use only this value.
 */
package app.wallets.main

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToWalletConnectDirections(val wcString: String? = null) : NavDirections {
    override val actionId: Int
        get() = R.id.toWalletConnectScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("wcString", this.wcString)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val that = other as ToWalletConnectDirections
        if (wcString != that.wcString) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so an instance built with the
        // default hashes to 0.
        return wcString.hashCode()
    }

    override fun toString(): String {
        return "ToWalletConnectScreen(wcString=$wcString)"
    }
}
