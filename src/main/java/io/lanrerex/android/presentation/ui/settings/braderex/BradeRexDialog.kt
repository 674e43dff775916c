/*
 * Shows a dialog whose title comes from the view model, with one button that turns off balance
 * hiding and another that only closes the dialog. The view model is created lazily by the
 * fragment-scoped delegate and given to the base class through createViewModel.
 */
package io.lanrerex.android.presentation.ui.settings.braderex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.braderex.BradeRexViewModel
import app.braderex.HiltBradeRexDialog
import io.lanrerex.android.databinding.DialogBradeRexBinding

class BradeRexDialog : HiltBradeRexDialog<DialogBradeRexBinding, BradeRexViewModel>() {

    private val viewModel: BradeRexViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBradeRexBinding
        get() = DialogBradeRexBinding::inflate

    /**
     * Hands the base class the same delegate-backed instance this dialog reads, so both share one
     * view model.
     */
    override fun createViewModel(): BradeRexViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = viewModel.balanceToggleText
        binding.acceptButton.setOnClickListener { viewModel.disableBalanceHiding() }
        // Closes the dialog without calling the view model.
        binding.dontShowButton.setOnClickListener { dismiss() }
    }
}
