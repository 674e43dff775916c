/*
 * Shows a cancel dialog built from DialogFusionCancelBinding and sends its cancel and close button
 * taps to an OrderViewModel scoped to this fragment.
 */
package io.lanrerex.android.feature.history.impl.confirmation.cancel.fusion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.base.BaseViewModel

import history2.FusionSwapCancelDialogBase
import history2.OrderViewModel

import io.lanrerex.android.feature.history.impl.databinding.DialogFusionCancelBinding

import app.common.ext.setClickListener

class FusionSwapCancelDialog: FusionSwapCancelDialogBase<DialogFusionCancelBinding, OrderViewModel>() {
    /**
     * The viewModels delegate creates this lazily and scopes it to the fragment, so it survives
     * configuration changes. createViewModel hands the same instance to the base class.
     */
    private val cancelViewModel by viewModels<OrderViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFusionCancelBinding =
        DialogFusionCancelBinding::inflate
    
    override fun createViewModel(): BaseViewModel = cancelViewModel
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        
        val orderViewModel = cancelViewModel
        // The method references are bound to this view model instance, so each tap calls
        // onCancelClicked or onCloseClicked on it.
        binding.cancelButton.setClickListener(orderViewModel::onCancelClicked)
        binding.closeButton.setClickListener(orderViewModel::onCloseClicked)
    }
}
