/*
 * Serializable configuration of three required Boolean flags and one required promo URL string,
 * all matched by field name.
 */
package io.lanrerex.android.data.settings.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FlagsConfig(
    val usAlertEnabled: Boolean,
    val gasRefundPromoURL: String,
    val usAlertIPCheck: Boolean,
    val gasRefundBannerEnabled: Boolean,
)
