/*
 * Shows the WalletConnect status screen as a vertical list with two row kinds: a connect header
 * and wallet rows. Each list the view model publishes on uiState is pushed into a delegation
 * adapter, which picks a delegate for each item through that delegate's predicate. The
 * RecyclerView gets a linear layout and bottom spacing under each row, and the disconnect button
 * is wired to a listener built around this fragment.
 */
package io.lanrerex.android.presentation.ui.walletConnect.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.adapter.SpacingItemDecoration
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWcStatusBinding
import app.walletconnect.status.HiltFragment
import app.walletconnect.status.WcStatusCloseListener
import app.walletconnect.status.WcStatusViewModel
import app.walletconnect2.WcConnectHeaderBindingInflater
import app.walletconnect2.WcConnectHeaderDelegate
import app.walletconnect2.WcConnectHeaderItem
import app.walletconnect2.WcConnectHeaderPredicate
import app.walletconnect2.WcConnectParentInflater
import app.walletconnect2.WcStatusParentInflater
import app.walletconnect2.WcStatusWalletBindingInflater
import app.walletconnect2.WcStatusWalletDelegate
import app.walletconnect2.WcStatusWalletItem
import app.walletconnect2.WcStatusWalletPredicate

class WcStatusFragment : HiltFragment<FragmentWcStatusBinding, WcStatusViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWcStatusBinding =
        FragmentWcStatusBinding::inflate

    override val viewModel: WcStatusViewModel by viewModels()

    /**
     * Items are typed as Any, so each delegate's predicate decides which rows it binds. The
     * adapter is a field, so it outlives a destroyed view and is reattached to the new
     * RecyclerView.
     */
    private val adapter: ListDelegationAdapter<List<Any>> = ListDelegationAdapter(
        adapterDelegateViewBinding<WcConnectHeaderItem, Any, _>(WcConnectHeaderBindingInflater, WcConnectHeaderPredicate, WcConnectParentInflater, WcConnectHeaderDelegate),
        adapterDelegateViewBinding<WcStatusWalletItem, Any, _>(WcStatusWalletBindingInflater, WcStatusWalletPredicate, WcStatusParentInflater, WcStatusWalletDelegate),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the view. Updates then stop
        // when the view is destroyed, and observers do not pile up when the view is recreated.
        viewModel.uiState.observe(viewLifecycleOwner, adapter::setItemsAndNotify)

        with(binding) {
            wcStatusRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The qualifier is needed because inside apply a plain adapter would name the
                // RecyclerView's own property and assign it to itself.
                adapter = this@WcStatusFragment.adapter

                // getDimension returns pixels as a float and toInt truncates it. For example, 16dp
                // at density 1.5 gives 24.0, which becomes 24 px.
                addItemDecoration(
                    SpacingItemDecoration(
                        bottomSpacing = root.context.resources.getDimension(R.dimen.space_16).toInt()
                    )
                )
            }

            disconnectButton.setOnClickListener(WcStatusCloseListener(this@WcStatusFragment))
        }
    }

}
