/*
 * Shows the screen after a submission as a list of arrow, token-row and wallet items from the view
 * model, plus close and browse buttons. The browse button shows only when the submitted info
 * carries a non-empty transaction hash. Clicks go straight to view model methods. Each list the
 * view model publishes is pushed into a delegation adapter that picks a row type per item.
 */
package io.lanrerex.android.presentation.ui.confirmations.tx_submitted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import delegates.arrowDelegate
import delegates.tokenRowDelegate
import delegates.transferableWalletDelegate
import app.common.ext.setClickListener
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.databinding.FragmentNewDalraNoBinding
import app.ui.txsubmitted.BaseNewDalraNoFragment
import app.ui.txsubmitted.NewDalraNoViewModel

class NewDalraNoFragment : BaseNewDalraNoFragment<FragmentNewDalraNoBinding, NewDalraNoViewModel>() {

    override val viewModel: NewDalraNoViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewDalraNoBinding =
        FragmentNewDalraNoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null hash makes the safe call yield null, and null == true is false, so the button
        // stays hidden.
        binding.browseButton.isVisible = viewModel.submittedInfo.trxHash?.isNotEmpty() == true

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.closeButton.setClickListener(viewModel::onCloseClicked)
        binding.browseButton.setClickListener(viewModel::onBrowseClicked)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.items.observe(viewLifecycleOwner) { adapter.setItemsAndNotify(it) }
    }

    /**
     * Built at construction, so it already exists when onViewCreated attaches it; it outlives the
     * view if the view is recreated.
     */
    private val adapter =
        ListDelegationAdapter<List<Any>>(
            arrowDelegate(),
            tokenRowDelegate(),
            transferableWalletDelegate()
        )
}
