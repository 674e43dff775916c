/*
 * Data for the peer info header row: description text and an optional logo.
 */
package app.walletconnect2

import io.lanrerex.android.data.model.Image

data class PeerInfoHeaderItem(
    var description: String,
    var icon: Image?,
)
