/*
 * Navigation directions to the edit-nonce action, passing EditNonceArguments under the key "args";
 * the destination must read the same key.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceArguments
import java.io.Serializable

data class ToEditNonce(val args: EditNonceArguments) : NavDirections {
    override val actionId: Int get() = R.id.toEditNonce

    override val arguments: Bundle get() =
        Bundle().apply {
            // The branch depends only on the declared class EditNonceArguments, so every instance
            // takes the same path, and each access builds a new Bundle.
            when {
                Parcelable::class.java.isAssignableFrom(EditNonceArguments::class.java) ->
                    putParcelable("args", args as Parcelable)
                Serializable::class.java.isAssignableFrom(EditNonceArguments::class.java) ->
                    putSerializable("args", args as Serializable)
                else -> throw UnsupportedOperationException(EditNonceArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
