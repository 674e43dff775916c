/*
 * Navigates to token approval, passing the address in a fresh Bundle on each read under
 * "tokenAddress", the name the destination must read.
 */
package app.swap2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ApproveTokenAction(val tokenAddress: String) : NavDirections {

    override val actionId: Int get() = R.id.toApproveToken

    override val arguments: Bundle get() = Bundle().apply { putString("tokenAddress", tokenAddress) }

    override fun toString(): String = "ToApproveToken(tokenAddress=$tokenAddress)"
}
