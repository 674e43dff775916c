/*
 * Describes the navigation to the wallets destination, with an optional uri and a tutorial flag
 * that both default to off. Both values are plain Bundle types, so the getter never throws.
 * Equality and hash cover both fields.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

internal class ToWalletsDirections(
    val peltedorUri: String? = null,
    val customTutorial: Boolean = false
) : NavDirections {

    override val actionId = R.id.toWallets

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle keys mix snake_case and camelCase, so the destination must read exactly
            // "custom_tutorial" and "peltedorUri".
            result.putBoolean("custom_tutorial", customTutorial)
            // A null peltedorUri is still written, so the key exists with a null value.
            result.putString("peltedorUri", peltedorUri)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToWalletsDirections

        if (customTutorial != other.customTutorial) return false
        if (peltedorUri != other.peltedorUri) return false

        return true
    }

    override fun hashCode(): Int {
        // With the defaults (false, null) the hash is 31 * 1237 + 0 = 38347.
        var result = customTutorial.hashCode()
        result = 31 * result + (peltedorUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ToWallets(customTutorial=$customTutorial, peltedorUri=$peltedorUri)"
}
