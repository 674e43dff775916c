/*
 * Shows WalletConnect connections in a RecyclerView and forwards user actions to
 * WcConnectionsListViewModel. Data flows one way: the view model's connections stream fills a
 * delegation adapter, and button and item clicks go back to view-model calls. The view model's
 * show() runs on every resume, and a fragment-result listener is registered once in onCreate.
 */
package io.lanrerex.android.presentation.ui.walletConnect.connections_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.databinding.FragmentWcConnectionsListBinding
import app.walletconnect.WcConnectionAdapterDelegate
import app.walletconnect.WcConnectionInflater
import app.walletconnect.WcConnectionItemMatcher
import app.walletconnect.WcConnectionParentFactory
import app.walletconnect.list.BaseWcConnectionsListFragment
import app.walletconnect.list.ToStatusScreen
import app.walletconnect.list.WcConnectionsListViewModel
import app.walletconnect.WcConnectionItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class WcConnectionsListFragment :
    BaseWcConnectionsListFragment<FragmentWcConnectionsListBinding, WcConnectionsListViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWcConnectionsListBinding =
        FragmentWcConnectionsListBinding::inflate
    override val viewModel: WcConnectionsListViewModel by viewModels()

    /**
     * The adapter holds List<Any>, and the single delegate renders only the items
     * WcConnectionItemMatcher accepts as WcConnectionItem. A click passes the item's value to
     * onItemClick, which becomes the status screen's wc2SessionTopic with isNavigateBack set to
     * true.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<WcConnectionItem, Any, _>(
            viewBinding = WcConnectionInflater,
            on = WcConnectionItemMatcher(),
            block = WcConnectionAdapterDelegate(onItemClick = {
                // No connection id is known here, only the topic
                viewModel.navigate(ToStatusScreen(wc2SessionTopic = it, isNavigateBack = true))
            }),
            layoutInflater = WcConnectionParentFactory
        )
    )

    fun getViewId(): Int? = binding.addConnectionButton.id

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ends the observer when the view is destroyed, so a
        // recreated view does not get a second observer.
        viewModel.connections.observe(viewLifecycleOwner) { connections ->
            adapter.setItemsAndNotify(connections)
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.wcConnectionsRecycler.run {
            layoutManager = linearLayoutManager
            // The qualified this is needed because, inside run, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@WcConnectionsListFragment.adapter
        }

        binding.addConnectionButton.setClickListener(viewModel::onAddConnectionClicked)
        binding.disconnectAllButton.setClickListener(viewModel::onDisconnectAllClicked)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first.
        viewModel.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This key must match the one the result sender uses, or results are never received.
        listenForFragmentResult("wc_connect_list_scanner_request", viewModel)
    }
}
