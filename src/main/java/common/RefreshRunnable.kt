package common

import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel

/**
 * The NFT details menu's refresh (written from its one use, posted by NftDetailsViewModel): reads
 * the shown NFT's details again from the repository.
 */
internal class RefreshRunnable(private val viewModel: NftDetailsViewModel) : Runnable {
    override fun run() {
        val id = viewModel.nftDetails?.id ?: return
        viewModel.launchJob {
            viewModel.tokenRepository.getAsset(id)?.let { viewModel.nftDetails = it }
        }
    }
}
