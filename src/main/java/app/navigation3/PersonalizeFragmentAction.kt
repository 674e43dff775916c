/*
 * Navigation action for the toPersonalizeFragment destination. It carries a request key string
 * plus a PersonalizeWalletInfo, and writes both into a new Bundle under "requestKey" and "info"
 * each time arguments is read.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import java.io.Serializable

data class PersonalizeFragmentAction(
    val requestKey: String,
    val info: PersonalizeWalletInfo,
) : NavDirections {
    override val actionId: Int = IdRes.toPersonalizeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Written before the info branch, so if that branch throws, the half-filled bundle is
            // discarded and never returned.
            result.putString("requestKey", this.requestKey)
            // Parcelable wins over Serializable when the class implements both.
            if (Parcelable::class.java.isAssignableFrom(PersonalizeWalletInfo::class.java)) {
                result.putParcelable("info", this.info as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PersonalizeWalletInfo::class.java)) {
                result.putSerializable("info", this.info as Serializable)
            } else {
                // Reached only if PersonalizeWalletInfo implements neither interface and is not an
                // enum. The whole arguments read then fails.
                throw UnsupportedOperationException(PersonalizeWalletInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToPersonalizeFragment(requestKey=$requestKey, info=$info)"
}
