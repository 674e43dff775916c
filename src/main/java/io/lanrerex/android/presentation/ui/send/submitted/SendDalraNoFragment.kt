package io.lanrerex.android.presentation.ui.send.submitted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.dpToPx
import app.common.ext.loadAddressImageFromInfo
import app.common.ext.loadTokenLogo
import app.common.ext.setClickListener
import app.common.ext.setImage
import app.send.NftSendModel
import app.send.TokenSendModel
import app.elmevia.HiltElmeViaFragment
import app.elmevia.SendTransactionViewModel
import util.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentSendDalraNoBinding

/**
 * Shows the result of a submitted send. Every value comes from the view model's params, and each
 * button only forwards the click to the view model.
 */
class SendDalraNoFragment : HiltElmeViaFragment() {

    override val viewModel: SendTransactionViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSendDalraNoBinding =
        FragmentSendDalraNoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            with(binding) {
                // receiver avatar
                val avatarRadius = requireActivity().dpToPx(8f)
                // Clip the avatar to an 8dp rounded outline. Setting the provider alone does not
                // crop drawn content, so clipToOutline is also needed.
                val outlineProvider = RoundedOutlineProvider(avatarRadius, true)
                receiverAvatar.outlineProvider = outlineProvider
                receiverAvatar.clipToOutline = true

                receiverAvatar.loadAddressImageFromInfo(
                    address = params.receiver.address,
                    imageUrl = params.receiver.walletCover,
                )

                // Asset is either a fungible token or an NFT, and each kind loads its picture
                // differently.
                when (val asset = params.asset) {
                    is TokenSendModel -> {
                        tokenImage.loadTokenLogo(asset.token.tokenImage)
                    }

                    is NftSendModel -> {
                        // A copy of the image model gets the NFT mask drawable as its error image,
                        // so a failed load still shows a placeholder.
                        tokenImage.setImage(
                            imageModel = asset.nft.image.copy(errorId = R.drawable.mask_nft),
                        )
                    }
                }

                receiverName.text = params.receiver.addressName
                tokenAmount.text = params.amount
                tokenFiatAmount.text = params.fiatAmount

                // The add-to-contact button appears only when the receiver was not a known
                // address.
                addToContact.isVisible = params.isNewAddress
                addToContact.setClickListener(viewModel::onContactSaveClicked)

                explore.setClickListener(viewModel::onExploreClicked)

                close.setClickListener(viewModel::onBackPressed)
            }
        }
    }
}
