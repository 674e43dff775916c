/*
 * Describes the navigation to the fee settings destination, optionally carrying a send-settings
 * config. The config may be null, and equality, hash and Bundle writing each accept that case.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.send.settings.SendSettingsConfig
import java.io.Serializable

internal class ToFeeSettingsDirections(
    val config: SendSettingsConfig? = null,
) : NavDirections {
    /**
     * The id is read once and stored at construction, where the other directions use a getter.
     * Either way the value is the same on every read.
     */
    override val actionId: Int = R.id.toFeeSettings

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // No else branch throws here, so if the config type were neither Parcelable nor
            // Serializable the Bundle would come back empty. A null config is still written under
            // its key, with a null value.
            if (Parcelable::class.java.isAssignableFrom(SendSettingsConfig::class.java)) {
                result.putParcelable("config", config as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SendSettingsConfig::class.java)) {
                result.putSerializable("config", config as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToFeeSettingsDirections

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        // A null config hashes to 0, so two actions without a config are equal and share a hash.
        return config?.hashCode() ?: 0
    }

    override fun toString(): String = "ToFeeSettings(config=$config)"
}
