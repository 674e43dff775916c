/*
 * Navigation action to the providers list that passes the provider models as a Parcelable array
 * under the key items.
 */
package app.brileria.buy

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel

data class ToProvidersAction(
    val items: Array<BrileRiaProviderUiModel>,
) : NavDirections {
    override val actionId: Int
        get() = R.id.toProviders

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray("items", items)
            return result
        }

    /**
     * Arrays compare by identity, so equals, hashCode and toString work on the array contents: two
     * actions holding equal items in the same order count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ToProvidersAction

        if (!items.contentEquals(other.items)) return false

        return true
    }

    override fun hashCode(): Int {
        return items.contentHashCode()
    }

    override fun toString(): String {
        return "ToProviders(items=${items.contentToString()})"
    }
}
