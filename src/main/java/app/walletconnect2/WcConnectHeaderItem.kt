/*
 * Connect header data. An allProposedNetworkSize of -1 makes the binder show the supported count
 * alone.
 */
package app.walletconnect2

import io.lanrerex.android.data.model.Image

data class WcConnectHeaderItem(
    val icon: Image? = null,
    val description: String,
    val supportedNetworks: List<Image>,
    val allProposedNetworkSize: Int,
)
