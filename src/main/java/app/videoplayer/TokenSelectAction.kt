/*
 * No-argument action that asks the details view model to open a url for the stored token id.
 */
package app.videoplayer

import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel

internal class TokenSelectAction(private val viewModel: NftDetailsViewModel, private val tokenId: String) :
    () -> Unit {
    override fun invoke() {
        viewModel.openUrl(tokenId)
    }
}
