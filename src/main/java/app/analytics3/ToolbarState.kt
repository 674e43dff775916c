/*
 * Values the wallet toolbar renders; all are defaulted, so ToolbarState() is blank.
 */
package app.analytics3

import app.model2.WalletCover

class ToolbarState(
    val networkName: String = "",
    val networkIconRes: Int = 0,
    val shortAddress: String? = null,
    val cover: WalletCover? = null,
    val showDropdown: Boolean = true,
)
