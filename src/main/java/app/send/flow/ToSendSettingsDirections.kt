/*
 * Navigation directions to the send settings destination that carry the config in a Bundle under
 * the key "config". Equality, hashing and the string form all depend only on the config.
 */
package app.send.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.send.settings.SendSettingsConfig
import java.io.Serializable

class ToSendSettingsDirections(
    val config: SendSettingsConfig,
) : NavDirections {

    override val actionId get() = R.id.toSendSettings

    /**
     * Builds a new Bundle on every access. The check uses the declared SendSettingsConfig class,
     * not the runtime instance. Parcelable is chosen first when the class implements both
     * interfaces.
     */
    override val arguments get() = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(SendSettingsConfig::class.java) -> {
                putParcelable("config", config as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(SendSettingsConfig::class.java) -> {
                putSerializable("config", config as Serializable)
            }
            else -> {
                // Thrown only when arguments is read, not when the directions object is created.
                throw UnsupportedOperationException(
                    "${SendSettingsConfig::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    /**
     * Two directions are equal when their configs are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is ToSendSettingsDirections) return false
        if (config != other.config)return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "ToSendSettings(config=$config)"
    }
}
