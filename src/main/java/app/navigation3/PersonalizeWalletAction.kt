/*
 * Navigation action for the toPersonalizeWallet destination. It uses the same two keys,
 * "requestKey" and "info", as PersonalizeFragmentAction, so a screen that reads those keys accepts
 * a bundle from either action.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import java.io.Serializable

data class PersonalizeWalletAction(
    val requestKey: String,
    val info: PersonalizeWalletInfo,
) : NavDirections {
    override val actionId: Int = IdRes.toPersonalizeWallet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("requestKey", this.requestKey)
            // The branch is chosen from the declared class alone. The cast that follows therefore
            // matches the interface just tested.
            if (Parcelable::class.java.isAssignableFrom(PersonalizeWalletInfo::class.java)) {
                result.putParcelable("info", this.info as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PersonalizeWalletInfo::class.java)) {
                result.putSerializable("info", this.info as Serializable)
            } else {
                // Thrown for a class with neither interface, which stops navigation instead of
                // sending a bundle that lacks "info".
                throw UnsupportedOperationException(PersonalizeWalletInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToPersonalizeWallet(requestKey=$requestKey, info=$info)"
}
