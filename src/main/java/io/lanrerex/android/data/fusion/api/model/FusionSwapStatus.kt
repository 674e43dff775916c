package io.lanrerex.android.data.fusion.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status of a Fusion order as the order API names it (the wire names of
 * FusionSwapStatusDescriptorFactory, in its order).
 */
@Serializable
enum class FusionSwapStatus(val wireName: String) {
    @SerialName("cancelled") CANCELLED("cancelled"),
    @SerialName("expired") EXPIRED("expired"),
    @SerialName("false-predicate") FALSE_PREDICATE("false-predicate"),
    @SerialName("filled") FILLED("filled"),
    @SerialName("invalid-signature") INVALID_SIGNATURE("invalid-signature"),
    @SerialName("awaiting-signatures") AWAITING_SIGNATURES("awaiting-signatures"),
    @SerialName("not-enough-balance-or-allowance") NOT_ENOUGH_BALANCE_OR_ALLOWANCE("not-enough-balance-or-allowance"),
    @SerialName("parially-filled") PARTIALLY_FILLED("parially-filled"),
    @SerialName("pending") PENDING("pending"),
    @SerialName("wrong-permit") WRONG_PERMIT("wrong-permit");

    companion object {
        /**
         * The status stored as its wire name or its enum name; throws for any other text.
         */
        fun parse(value: String): FusionSwapStatus =
            entries.firstOrNull { it.wireName == value || it.name == value }
                ?: throw IllegalArgumentException("Unknown fusion status $value")
    }
}
