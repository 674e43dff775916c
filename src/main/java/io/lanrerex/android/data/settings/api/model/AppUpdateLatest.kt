/*
 * Serializable release record with a version string, an integer build number and a URL.
 */
package io.lanrerex.android.data.settings.api.model

import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so two instances compare equal only when they are the
 * same object.
 */
@Serializable
class AppUpdateLatest(
    val version: String,
    val build: Int,
    val url: String,
)
