/*
 * Cover row item; as a data class, equality compares cover and isPicked.
 */
package personalize

import app.model2.WalletCover

data class WalletCoverItem(
    val cover: WalletCover,
    val isPicked: Boolean,
)
