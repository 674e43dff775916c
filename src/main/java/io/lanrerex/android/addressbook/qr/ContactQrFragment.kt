/*
 * Shows a contact's address and its QR image, and sends share taps to the view model. The view
 * model is created lazily by viewModels and handed to the base class through createViewModel.
 * onViewCreated fills the binding, rounds the QR view's corners and observes the bitmap.
 */
package io.lanrerex.android.addressbook.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import addressbook.qr.ContactQrViewModel
import addressbook.qr.di.InjectableFragment
import app.common.ext.dpToPx
import app.common.ext.insertMidLineBreak
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentContactQrBinding
import app.util4.RoundedOutlineProvider

internal class ContactQrFragment : InjectableFragment<FragmentContactQrBinding, ContactQrViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactQrBinding =
        FragmentContactQrBinding::inflate
    private val viewModel: ContactQrViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.qrToShare.address.text = viewModel.address.insertMidLineBreak()
        // Clipping must be on, or the rounded outline would not crop the bitmap.
        binding.qrToShare.qr.clipToOutline = true
        binding.qrToShare.qr.outlineProvider = RoundedOutlineProvider(
            radius = requireContext()
                .dpToPx(19f),
            true
        )
        // Tying the observer to viewLifecycleOwner stops updates after the view is destroyed, so
        // the binding is not touched then.
        viewModel.qrBitmap.observe(viewLifecycleOwner, binding.qrToShare.qr::setImageBitmap)
        binding.shareButton.setOnClickListener { viewModel.onShareClicked() }
    }

    companion object {
        const val ZERO = 0
    }
}
