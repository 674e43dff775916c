/*
 * Displays the receiver, token and amounts of a send, all read from the view model's params, and
 * sends the add-contact, explore and close taps back to the view model. Every view is set up once
 * per onViewCreated, so a recreated view gets its values and listeners bound again from the same
 * view model.
 */
package io.lanrerex.android.presentation.ui.send.submitted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.dpToPx
import app.common.ext.loadAddressImageFromInfo
import app.common.ext.loadLogoOrInitials
import app.common.ext.setClickListener
import app.send.TokenSendModel
import app.elmevia.HiltElmeViaFragment
import app.elmevia.SendTransactionViewModel
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentSendDalraNoBinding

class SendDalraNoFragment : HiltElmeViaFragment<FragmentSendDalraNoBinding, SendTransactionViewModel>() {

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes and
     * is shared by every view the fragment recreates.
     */
    override val viewModel: SendTransactionViewModel by viewModels()

    /**
     * A method reference to the generated binding's inflate, matching the (inflater, parent,
     * attachToParent) shape the base class asks for.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSendDalraNoBinding =
        FragmentSendDalraNoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // run puts params and the handlers in scope and with puts the views in scope, so both are
        // used unqualified below.
        viewModel.run {
            with(binding) {
                // receiver avatar
                val avatarRadius = requireActivity().dpToPx(8f)
                // The outline alone affects only shadows; clipToOutline must also be true for the
                // avatar's corners to actually be cut round.
                val outlineProvider = RoundedOutlineProvider(avatarRadius, true)
                receiverAvatar.outlineProvider = outlineProvider
                receiverAvatar.clipToOutline = true

                receiverAvatar.loadAddressImageFromInfo(
                    address = params.receiver.address,
                    wallet = params.receiver.walletCover,
                )

                // A fungible token shows its logo; the NFT branch waits for NFTSendModel, which
                // is kept out of the build.
                when (val asset = params.asset) {
                    is TokenSendModel -> {
                        // An Asset of any other subtype matches no branch, so tokenImage keeps
                        // whatever the layout gives it.
                        tokenImage.loadLogoOrInitials(asset.tokenModel.imageUrl, asset.address, asset.symbol)
                    }
                }

                receiverName.text = params.receiver.addressName
                tokenAmount.text = params.amount
                tokenFiatAmount.text = params.fiatAmount

                // When isNewAddress is false the button is hidden, but its listener below is still
                // attached.
                addToContactButton.isVisible = params.isNewAddress
                // Function references bind each tap straight to the view model handler, with no
                // fragment-side logic in between.
                addToContactButton.setClickListener(viewModel::onContactSaveClicked)

                exploreButton.setClickListener(viewModel::onExploreClicked)

                closeButton.setClickListener(viewModel::onBackPressed)
            }
        }
    }
}
