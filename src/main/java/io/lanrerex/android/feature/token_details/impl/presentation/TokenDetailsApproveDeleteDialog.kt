/*
 * Shows a two-button confirmation screen on top of the base fragment, which inflates its layout
 * through bindingInflater. onViewCreated wires the buttons: confirm passes the click to
 * ApproveDeleteClickListener, which is given this fragment, and cancel only pops the navigation
 * back stack.
 */
package io.lanrerex.android.feature.token_details.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import token.details.approve.ApproveDeleteClickListener
import androidx.navigation.fragment.findNavController
import token.details.approve.HiltTokenDetailsFragment
import app.common.ext.setClickListener
import io.lanrerex.android.feature.token_details.impl.databinding.DialogTokenDetailsApproveDeleteBinding

class TokenDetailsApproveDeleteDialog : HiltTokenDetailsFragment<DialogTokenDetailsApproveDeleteBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTokenDetailsApproveDeleteBinding =
        DialogTokenDetailsApproveDeleteBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        binding.confirmButton.setOnClickListener(ApproveDeleteClickListener(this))

        // Cancel does nothing beyond returning to the previous destination.
        binding.cancelButton.setClickListener { findNavController().popBackStack() }
    }
}
