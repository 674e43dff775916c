/*
 * Bottom sheet for a stalled transaction. It inflates its layout binding, gets its view model from
 * the fragment's viewModels delegate and hands that view model to the base class. It then forwards
 * delete button clicks to the view model.
 */
package io.lanrerex.android.feature.history.impl.details.stalled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import io.lanrerex.android.feature.history.impl.databinding.FragmentStalledTransactionBinding

import app.history2.InjectableBottomSheet
import app.history2.TransactionStalledViewModel
import app.base.BaseViewModel

import app.common.ext.setClickListener

internal class TransactionStalledBottomSheet : InjectableBottomSheet<FragmentStalledTransactionBinding, TransactionStalledViewModel>() {

    /**
     * Kept as a property so every read returns the same function reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStalledTransactionBinding =
        FragmentStalledTransactionBinding::inflate

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModel: TransactionStalledViewModel by viewModels()

    /**
     * The base class gets the same instance that the delegate holds, not a second view model.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            deleteButton.setClickListener(viewModel::onDeleteClicked)
        }
    }
}
