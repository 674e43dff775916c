package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

/**
 * The hidden tokens list of a network; chainId 0 lists the hidden tokens of all networks.
 */
data class ToHiddenTokenList(val chainId: Int) : NavDirections {
    override val actionId: Int get() = R.id.toHiddenTokenList

    override val arguments: Bundle get() = Bundle().apply { putInt("chainId", chainId) }
}
