package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

/**
 * Passes the already checked provider names as a string array.
 */
internal class ToPelvaVioDirections(
    val checkedProviders: Array<String>
) : NavDirections {
    override val actionId: Int
        get() = R.id.toPelvaVio

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putStringArray("checked_providers", checkedProviders)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToPelvaVioDirections

        // Arrays compare by content here, so two instances with equal contents are equal and
        // their content-based hashes match.
        if (!checkedProviders.contentEquals(other.checkedProviders)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is content-based, matching the content check in equals.
        return checkedProviders.contentHashCode()
    }

    override fun toString(): String =
        "ToPelvaVio(checkedProviders=${checkedProviders.contentToString()})"
}
