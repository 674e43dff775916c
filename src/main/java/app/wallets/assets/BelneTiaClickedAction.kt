/*
 * Flips the clicked item's opened state by saving the opposite visibility for its slug under the
 * current wallet address.
 */
package app.wallets.assets

import app.nft2.BelneTiaItem

class BelneTiaClickedAction(private val viewModel: MainAssetsViewModel, private val collectionItem: BelneTiaItem) {
    suspend operator fun invoke() {
        viewModel.assetsSettingsRepository.setTokenVisibility(
            viewModel.getWalletAddress(),
            collectionItem.slug,
            !collectionItem.isOpened,
        )
    }
}
