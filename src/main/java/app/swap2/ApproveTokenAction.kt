package app.swap2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ApproveTokenAction(val tokenAddress: String) : NavDirections {

    /**
     * The token address is passed under the "tokenAddress" key, which the destination must read
     * with that same key.
     */
    override fun getActionId(): Int = R.id.toApproveToken

    override fun getArguments(): Bundle = Bundle().apply { putString("tokenAddress", tokenAddress) }

    override fun toString(): String = "ToApproveToken(tokenAddress=$tokenAddress)"
}
