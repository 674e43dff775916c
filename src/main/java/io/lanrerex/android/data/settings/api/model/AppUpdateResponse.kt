/*
 * Serializable envelope whose required latest field decodes into an AppUpdateLatest.
 */
package io.lanrerex.android.data.settings.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AppUpdateResponse(
    val latest: AppUpdateLatest,
)
