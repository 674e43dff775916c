package io.lanrerex.android.feature.nft.impl.presentation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.setClickListener
import app.common.ext.setImage
import app.videoplayer.ImageContentClickAction
import io.lanrerex.android.R
import io.lanrerex.android.domain.nft.api.model.NftTransferModel
import io.lanrerex.android.feature.nft.impl.databinding.FragmentNftDetailsBinding

/**
 * An NFT's details (written from its callers: FragmentInjectorImpl, the content click actions and
 * the copy listeners, which read [viewModel], [contentView], [topInset], [space32Px] and the binding): the item's picture,
 * name, collection, description and attributes as NftDetailsViewModel loads them.
 */
internal class NftDetailsFragment : NftDetailsFragmentBase<FragmentNftDetailsBinding, NftDetailsViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNftDetailsBinding =
        FragmentNftDetailsBinding::inflate

    private val detailsViewModel: NftDetailsViewModel by viewModels()

    override val viewModel: NftDetailsViewModel
        get() = detailsViewModel

    /** The view showing the item's content (its picture), once the details are loaded. */
    var contentView: View? = null

    /** The status bar's height, from the screen's insets: the media viewer's image starts under it. */
    var topInset: Int = 0

    /** The media viewer's corner radius at its start. */
    val space32Px: Lazy<Int> = lazy { resources.getDimensionPixelSize(R.dimen.space_32) }

    fun binding(): FragmentNftDetailsBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { viewModel.navigateBack() }
        // Transfer: the send form with the loaded NFT.
        binding.transferButton.setClickListener {
            val nft = viewModel.nftDetails ?: return@setClickListener
            viewModel.navigate(viewModel.linkOpener.createNftSend(NftTransferModel(nft.chainId, nft.id, nft.tokenId, nft.itemName, nft.collectionName, nft.itemImage)))
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is NftDetailsScreenState.Loaded) show(state)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        return super.onApplyWindowInsets(v, insets)
    }

    private fun show(state: NftDetailsScreenState.Loaded) = with(binding) {
        val image = (contentView as? ImageView) ?: ImageView(requireContext()).also {
            it.id = View.generateViewId()
            it.adjustViewBounds = true
            // A tap on the picture opens it full screen.
            it.setClickListener { ImageContentClickAction(this@NftDetailsFragment)() }
            contentShimmer.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            contentView = it
        }
        image.setImage(state.itemImage)
        itemName.text = state.name
        collectionName.text = state.collectionName
        description.text = state.description
        description.isVisible = !state.description.isNullOrEmpty()
        tokenIdValue.text = state.collectionId
        contractValue.text = state.contractAddress
        tokenStandardValue.text = state.tokenStandard
        blockchainValue.text = state.blockchain
        traits.removeAllViews()
        state.attributes.orEmpty().forEach { trait ->
            traits.addView(TextView(requireContext()).apply { text = "${trait.title}\n${trait.value}" })
        }
    }
}
