/*
 * Describes a navigation action to R.id.toCustomTokenApproveDeleteDialog with an address, a chain
 * id and an optional request id. The three values go into a fresh Bundle as plain string and int
 * entries, with no Parcelable check, and the same three fields drive equals and hashCode.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class CustomTokenApproveDeleteDialogDirection(
    val address: String,
    val chainId: Int,
    val requestId: String?
) : NavDirections {
    override val actionId = R.id.toCustomTokenApproveDeleteDialog

    override val arguments get() = Bundle().apply {
        // requestId may be null; putString then stores a null value under "requestId", so the key
        // is present either way.
        putString("requestId", this@CustomTokenApproveDeleteDialogDirection.requestId)
        putString("address", this@CustomTokenApproveDeleteDialogDirection.address)
        putInt("chainId", this@CustomTokenApproveDeleteDialogDirection.chainId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTokenApproveDeleteDialogDirection) return false
        if (this.address != other.address) return false
        if (this.chainId != other.chainId) return false
        if (this.requestId != other.requestId) return false
        return true
    }

    /**
     * Each field is folded in with a factor of 31. For an address hash A, chainId 5 and a null
     * requestId, the result is 31 * (31 * A + 5) + 0 = 961 * A + 155.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + chainId
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToCustomTokenApproveDeleteDialog(address=$address, chainId=$chainId, requestId=$requestId)"
    }
}
