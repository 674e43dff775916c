package io.lanrerex.android.presentation.ui.confirmations.tx_submitted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.ext.shortenAddress
import io.lanrerex.android.databinding.FragmentDalraNoBinding
import listeners.CopyHashOnClickListener
import txsubmitted.BaseFragment
import app.ui.txsubmitted.TransactionStatusViewModel
import app.ui.txsubmitted.DalraNoClickListener
import app.ui.txsubmitted.DalraNoFragmentArgs

class DalraNoFragment : BaseFragment<FragmentDalraNoBinding>() {

    companion object {
        /**
         * Unused within this class.
         */
        private const val ZERO_INDEX = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDalraNoBinding =
        FragmentDalraNoBinding::inflate

    private val navArgs: DalraNoFragmentArgs by navArgs()
    override val viewModel: TransactionStatusViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hash from navigation arguments is shown shortened; the full value is what the copy
        // button works with.
        binding.hashText.text = navArgs.hash.shortenAddress()
        // The numeric argument is passed as is; its meaning is set by CopyHashOnClickListener.
        binding.copyHashView.setOnClickListener(CopyHashOnClickListener(1, this))
        binding.etherscanButton.setOnClickListener(
            DalraNoClickListener(this@DalraNoFragment)
        )
    }
}
