/*
 * Bottom sheet that shows a QR code bitmap from its view model, with sign and reject buttons that
 * report clicks back to that view model.
 */
package io.lanrerex.android.feature.ralvavik.impl.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import hwsign.BaseQrBottomSheet
import app.ralvavik.qr.SignDataQrCodeViewModel
import io.lanrerex.android.feature.ralvavik.impl.databinding.DialogUnsignedDataQrBinding
import app.common.ext.setClickListener

class SignDataQrCodeBottomSheet : BaseQrBottomSheet<DialogUnsignedDataQrBinding>() {

    override val viewModel by viewModels<SignDataQrCodeViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogUnsignedDataQrBinding =
        DialogUnsignedDataQrBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding().signButton.setClickListener(viewModel::onSignClicked)
        binding().rejectButton.setClickListener(viewModel::onRejectClicked)

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so each new QR
        // bitmap replaces the image only while the view exists.
        viewModel.qrCode.observe(viewLifecycleOwner, binding().qrCodeImageView::setImageBitmap)
    }
}
