/*
 * Shows a submitted transaction's hash in shortened form and wires click handlers for copying it
 * and for the etherscan button. The hash comes from the args of a fragment-scoped
 * TransactionStatusViewModel. That same instance is handed to the base class through
 * createViewModel.
 */
package io.lanrerex.android.presentation.ui.confirmations.tx_submitted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.ext.shortenAddress
import io.lanrerex.android.databinding.FragmentDalraNoBinding
import listeners.CopyHashOnClickListener
import app.base.BaseViewModel
import app.ui.txsubmitted.BaseDalraNoFragment
import app.ui.txsubmitted.TransactionStatusViewModel
import app.ui.txsubmitted.DalraNoClickListener

class DalraNoFragment : BaseDalraNoFragment<FragmentDalraNoBinding, TransactionStatusViewModel>() {

    companion object {
        private const val ZERO_INDEX = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDalraNoBinding =
        FragmentDalraNoBinding::inflate

    val viewModel: TransactionStatusViewModel by viewModels()

    /**
     * Returns the same lazily created instance as viewModel, so the base class and this fragment
     * share one view model.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the displayed text is shortened; the hash in the args keeps its full value.
        binding.hashText.text = viewModel.args.hash.shortenAddress()
        binding.copyHashView.setOnClickListener(CopyHashOnClickListener(1, this))
        binding.etherscanButton.setOnClickListener(
            DalraNoClickListener(this@DalraNoFragment)
        )
    }
}
