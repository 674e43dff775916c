/*
 * Navigation action for the cancel-fusion destination. It copies a chain id and two strings into a
 * fresh Bundle, under keys that match the property names.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class CancelFusionAction(
    val chainId: Int,
    val orderHash: String,
    val txType: String,
) : NavDirections {
    override val actionId: Int = IdRes.toCancelFusion

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Stored with putInt, so the receiving side must read it as an int. Zero or negative
            // values pass through unchecked.
            result.putInt("chainId", this.chainId)
            result.putString("orderHash", this.orderHash)
            result.putString("txType", this.txType)
            return result
        }

    override fun toString(): String =
        "ToCancelFusion(chainId=$chainId, orderHash=$orderHash, txType=$txType)"
}
