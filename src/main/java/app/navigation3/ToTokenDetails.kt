/*
 * Navigation directions to the token details action, passing TokenDetailsArguments under the key
 * "args". Both actionId and arguments are computed again on each read.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import java.io.Serializable

data class ToTokenDetails(val args: TokenDetailsArguments) :
    NavDirections {
    override val actionId: Int get() = R.id.toTokenDetails

    override val arguments: Bundle get() =
        Bundle().apply {
            // The test uses the declared class TokenDetailsArguments, not the runtime class of
            // args. A Parcelable type goes through putParcelable, a Serializable one through
            // putSerializable, and any other type throws UnsupportedOperationException.
            when {
                Parcelable::class.java.isAssignableFrom(TokenDetailsArguments::class.java) ->
                    putParcelable("args", args as Parcelable)
                Serializable::class.java.isAssignableFrom(TokenDetailsArguments::class.java) ->
                    putSerializable("args", args as Serializable)
                else -> throw UnsupportedOperationException(TokenDetailsArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
