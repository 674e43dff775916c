/*
 * Forwards each NFT item that ListTabCallback binds to the callback's onNftSelected.
 */
package io.lanrerex.android.feature.picker.tokens

import ui.delegates.ListTabCallback
import ui.delegates.NftItem

class NftItemListener(
    private val callback: TokensAdapter.AlroNixCallback
) : ListTabCallback {
    override fun bindItem(item: NftItem) = callback.onNftSelected(item)
}
