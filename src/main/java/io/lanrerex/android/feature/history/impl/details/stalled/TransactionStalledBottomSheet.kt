package io.lanrerex.android.feature.history.impl.details.stalled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import io.lanrerex.android.feature.history.impl.databinding.FragmentStalledTransactionBinding

import app.history2.InjectableBottomSheet
import transactionstalled.TransactionStalledViewModel

import viewext.setClickListener

internal class TransactionStalledBottomSheet : InjectableBottomSheet<FragmentStalledTransactionBinding>() {

    /**
     * Kept as a property so getBindingInflater returns the same function reference each time.
     */
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStalledTransactionBinding =
        FragmentStalledTransactionBinding::inflate

    /**
     * The view model is scoped to this sheet and survives configuration changes with it.
     */
    override val viewModel: TransactionStalledViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class call comes first so that binding is ready before the listener is
        // attached.
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            delete.setClickListener(viewModel::onDeleteClicked)
        }
    }

    override fun getBindingInflater() = bindingInflater
}
