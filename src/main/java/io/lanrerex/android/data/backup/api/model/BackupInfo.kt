/*
 * Serializable record that pairs a device name with a date stored as a Long.
 */
package io.lanrerex.android.data.backup.api.model

import kotlinx.serialization.Serializable

@Serializable
class BackupInfo(
    val deviceName: String,
    val date: Long,
)
