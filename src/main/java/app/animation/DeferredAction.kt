/*
 * Runnable that defers one of two actions: reporting a layer load failure, or opening an NFT's
 * permalink.
 */
package app.animation

import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel

/**
 * kind 0 expects a PeltedorViewModel target, any other value an NftDetailsViewModel.
 */
class DeferredAction(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val layer = target as PeltedorViewModel
                layer.onLayerLoadFail.invoke()
            }
            else -> {
                val viewModel = target as NftDetailsViewModel

                // Nothing happens when the details or their permalink are null, so an early run
                // has no effect.
                viewModel.nftDetails?.let { item ->
                    val url = item.permalink
                    if (url != null) {
                        viewModel.openUrl(url)
                    }
                }
            }
        }
    }
}
