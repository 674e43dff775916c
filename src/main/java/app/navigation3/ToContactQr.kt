/*
 * Passes the address to the contact QR screen under key address, in a new Bundle on each read.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToContactQr(
    val address: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toContactQr

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("address", address)
        }
}
