/*
 * Describes navigation to the toTokenInfo destination, with the token details and the token model
 * placed under the keys "details" and "token" in the arguments bundle.
 */
package tokendetails2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import java.io.Serializable

data class ToTokenInfoAction(
    val details: TokenDetailsData,
    val token: TokenModel
) : NavDirections {
    override val actionId: Int = R.id.toTokenInfo
    /**
     * Each read builds a new Bundle. Each value is stored as Parcelable if its class implements
     * Parcelable, otherwise as Serializable, and a class that implements neither throws
     * UnsupportedOperationException while the bundle is being built.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(TokenDetailsData::class.java)) {
                    putParcelable("details", details as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TokenDetailsData::class.java)) {
                    putSerializable("details", details as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TokenDetailsData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // This check is made separately from the one for details, so the two values can be
                // stored in different ways. If details throws, this point is never reached.
                if (Parcelable::class.java.isAssignableFrom(TokenModel::class.java)) {
                    putParcelable("token", token as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TokenModel::class.java)) {
                    putSerializable("token", token as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TokenModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    /**
     * The string uses the name ToTokenInfo, not the class name.
     */
    override fun toString(): String = "ToTokenInfo(details=$details, token=$token)"
}
