/*
 * Serializable entry pairing one wallet address with its notification type names.
 */
package io.lanrerex.android.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
class WalletPushSubscribeAddress(
    val address: String,
    val notifications: List<String>,
)
