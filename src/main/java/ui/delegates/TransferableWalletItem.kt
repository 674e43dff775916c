/*
 * Row data for a wallet: a name, plus an optional cover and image, with the cover shown first.
 */
package ui.delegates

import app.model2.WalletCover
import io.lanrerex.android.data.model.Image

data class TransferableWalletItem(
    val name: String,
    val cover: WalletCover?,
    val image: Image?
)
