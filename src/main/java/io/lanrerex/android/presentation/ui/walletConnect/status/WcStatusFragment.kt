package io.lanrerex.android.presentation.ui.walletConnect.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.ui.adapter.SpacingItemDecoration
import ext.getDimension
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWcStatusBinding
import app.util2.ClickableItemFactory
import walletconnect.wcConnectHeaderParentDelegate
import walletconnect.wcStatusWalletParentDelegate
import wcstatus.WcStatusBaseFragment
import app.walletconnect.status.WcStatusViewModel

class WcStatusFragment : WcStatusBaseFragment() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWcStatusBinding =
        FragmentWcStatusBinding::inflate

    private val viewModel: WcStatusViewModel by viewModels()
    override val baseViewModel: BaseViewModel
        get() = viewModel

    /**
     * The adapter is created once per fragment instance and reattached to each new recycler view;
     * delegates are tried in the order listed.
     */
    private val adapter: ListDelegationAdapter<List<Any>> = ListDelegationAdapter(
        wcConnectHeaderParentDelegate(),
        wcStatusWalletParentDelegate(),
        ClickableItemFactory.create(null)
    )

    /**
     * Observers are registered after super.onViewCreated so binding exists, and use
     * viewLifecycleOwner so they stop when the view is destroyed rather than the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner, adapter::setItemsAndNotify)
        viewModel.navigationEvents2.observe(viewLifecycleOwner) { network ->
            binding.toolbar.setNetwork(network)
        }

        with(binding) {
            wcStatusRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@WcStatusFragment.adapter

                // Adds space_16 below every item, converted from a float dimension to whole
                // pixels.
                addItemDecoration(
                    SpacingItemDecoration(
                        bottom = root.context.getDimension(R.dimen.space_16).toInt()
                    )
                )
            }

            notificationsButton.setOnClickListener {
                // Context can be null if the fragment is detached when the click arrives; the view
                // model is then not called.
                context?.let { viewModel.onNotificationButtonClicked(it) }
            }
            disconnectButton.setOnClickListener { viewModel.onDisconnectButtonClicked() }
            // The empty listener leaves the network selector in the toolbar with no action on this
            // screen.
            toolbar.setNetworkClickListener {}
        }
    }

}
