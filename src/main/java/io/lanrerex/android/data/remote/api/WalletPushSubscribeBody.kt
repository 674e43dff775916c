/*
 * Serializable push-subscription request: device, push token, platform, chains, notification
 * types, wallets and locale.
 */
package io.lanrerex.android.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WalletPushSubscribeBody(
    @SerialName("mobileToken")
    val deviceId: String,
    val pushToken: String,
    val platform: Int,
    @SerialName("chains")
    val chainIds: List<Int>,
    @SerialName("notifications")
    val appPushTypes: List<String>,
    @SerialName("wallets")
    val walletPushTypes: List<WalletPushSubscribeAddress>,
    val locale: String,
)
