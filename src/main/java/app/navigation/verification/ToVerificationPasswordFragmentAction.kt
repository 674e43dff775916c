/*
 * Navigation directions to the verification password screen, carrying a password and a description
 * height as Bundle arguments and compared by value.
 */
package app.navigation.verification

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToVerificationPasswordFragmentAction(
  val password: String,
  val descriptionHeight: Int
) : NavDirections {

    override val actionId: Int
        get() = R.id.toVerificationPasswordFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, under the key names the destination reads.
            val bundle = Bundle()
            bundle.putString("password", this.password)
            bundle.putInt("descriptionHeight", this.descriptionHeight)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToVerificationPasswordFragmentAction) return false
        if (password != other.password) return false
        if (descriptionHeight != other.descriptionHeight) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as 31*hash(password)+descriptionHeight, so objects that equals
        // treats as equal hash the same.
        var result = password.hashCode()
        result = 31 * result + descriptionHeight
        return result
    }

    override fun toString(): String {
        return "ToVerificationPasswordFragment(password=$password, descriptionHeight=$descriptionHeight)"
    }
}
