/*
 * Navigation directions to toBackUpPhrase that put the wallet address in a new Bundle under
 * "address", the key the backup view models read.
 */
package app.wallet.backup

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToBackUpPhraseAction(
    val address: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.toBackUpPhrase

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("address", address)
            return result
        }

    override fun toString(): String = "ToBackUpPhrase(address=$address)"
}
