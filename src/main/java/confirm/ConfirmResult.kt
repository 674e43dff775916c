/*
 * Groups confirmation data: an optional transaction type, a Header with title, network and peer
 * details, untyped items, and buttons.
 */
package confirm

import app.network.NetworkConfig
import io.lanrerex.android.data.model.Image
import items.ConfirmButton

data class ConfirmResult(
    val transactionType: String?,
    val header: Header,
    val items: List<Any>,
    val buttons: List<ConfirmButton>
) {

    data class Header(
        val title: String,
        val network: NetworkConfig,
        val peerName: String,
        val peerIcon: Image
    )
}
