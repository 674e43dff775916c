/*
 * Plain record of one feature toggle: its name, on/off state and optional variant.
 */
package feature

import io.lanrerex.android.data.remote.response.TogglesConfig

data class FeatureToggleEntity(
    val name: String,
    val enabled: Boolean,
    val variant: TogglesConfig.Variant?,
)
