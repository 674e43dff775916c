/*
 * Display data for one connection row, identified for clicks by topic.
 */
package app.walletconnect

import androidx.annotation.DrawableRes

data class WcConnectionItem(
    val topic: String,
    val connectionName: String,
    val connectionIcon: String?,
    @DrawableRes val networkIcon: Int?,
    val formattedAddress: String
)
