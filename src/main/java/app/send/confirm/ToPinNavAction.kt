/*
 * Provides navigation directions to the PIN screen, carrying the request code in a Bundle under
 * the key requestCode. Equality, hash and string form depend only on that code, so two actions
 * with the same code compare equal.
 */
package app.send.confirm

import android.os.Bundle
import app.navigation.args.NavDirections
import io.lanrerex.android.R

class ToPinNavAction(
    val requestCode: String = "base_send_confirmation_unlock"
) : NavDirections {
    public override val actionId: Int = R.id.toPin

    public override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments.
            val result = Bundle()
            result.putString("requestCode", this.requestCode)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPinNavAction) return false
        if (this.requestCode != other.requestCode) return false
        return true
    }

    public override fun hashCode(): Int {
        return this.requestCode.hashCode()
    }

    public override fun toString(): String = "ToPin(requestCode=${this.requestCode})"
}
