/*
 * Holds a decoded feature-toggle list, where each named on/off toggle may carry a variant with its
 * own flag and an optional typed string payload.
 */
package io.lanrerex.android.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
class TogglesConfig(
    val toggles: List<Toggle>
) {
    @Serializable
    class Toggle(
        val name: String,
        val enabled: Boolean,
        val variant: Variant?,
    )

    @Serializable
    class Variant(
        val name: String,
        val enabled: Boolean,
        val payload: Payload?,
    )

    @Serializable
    class Payload(
        val type: String,
        val value: String,
    )
}
