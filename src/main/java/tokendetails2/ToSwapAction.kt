/*
 * Describes navigation to the toSwap destination, with the quote query placed under the key
 * "queryParams" in the arguments bundle.
 */
package tokendetails2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import java.io.Serializable

data class ToSwapAction(
    val queryParams: QuoteQueryData
) : NavDirections {
    override val actionId: Int = R.id.toSwap
    /**
     * A new Bundle is built on each read. The type check uses putParcelable when QuoteQueryData
     * implements Parcelable, otherwise putSerializable, and throws UnsupportedOperationException
     * if it implements neither.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(QuoteQueryData::class.java)) {
                    putParcelable("queryParams", queryParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteQueryData::class.java)) {
                    putSerializable("queryParams", queryParams as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        QuoteQueryData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    /**
     * The string uses the name ToSwap, not the class name.
     */
    override fun toString(): String = "ToSwap(queryParams=$queryParams)"
}
