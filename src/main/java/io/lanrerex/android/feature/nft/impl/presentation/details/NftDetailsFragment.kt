package io.lanrerex.android.feature.nft.impl.presentation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.setImage
import io.lanrerex.android.feature.nft.impl.databinding.FragmentNftDetailsBinding

/**
 * An NFT's details (written from its callers: FragmentInjectorImpl, the content click actions and
 * the copy listeners, which read [viewModel], [contentView] and the binding): the item's picture,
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

    fun binding(): FragmentNftDetailsBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { viewModel.navigateBack() }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is NftDetailsScreenState.Loaded) show(state)
        }
    }

    private fun show(state: NftDetailsScreenState.Loaded) = with(binding) {
        val image = (contentView as? ImageView) ?: ImageView(requireContext()).also {
            it.id = View.generateViewId()
            contentShimmer.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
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
