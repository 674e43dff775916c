/*
 * Shows a connection proposal screen whose content follows the states emitted by the view model's
 * uiStateView: a loading placeholder, the proposal itself, or an error with an optional retry.
 * Each emission sets the visibility of every control that state touches, so a newly arrived state
 * overwrites whatever the previous one left on screen. In the proposal state, the adapter gets the
 * state's rows, and a domain verification result can swap the connect button for a hold-to-proceed
 * button. The reject and cancel buttons both start the view model's reject on the app-wide scope
 * and close the screen right away.
 */
package io.lanrerex.android.presentation.ui.walletConnect.connect_approve

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ext.setItemsAndNotify
import app.common.ext.setThrottledClickListener
import app.scan.result.ErrorDomainResult
import app.scan.result.TelviDorReport
import app.scan.result.TokenStatus
import app.util4.CoroutineScopes
import app.walletconnect2.PeerInfoHeaderDelegate
import app.walletconnect2.PeerInfoHeaderInflater
import app.walletconnect2.PeerInfoHeaderItem
import app.walletconnect2.PeerInfoHeaderPredicate
import app.walletconnect2.PeerInfoParentInflater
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
import allenix.AlleNixConfirmAction
import allenix.BaseHiltFragment
import allenix.AlleNixViewModel
import allenix.WcConnectStateConnectProposal
import allenix.WcConnectStateError
import allenix.WcConnectStateInitial
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWcAlleNixBinding
import io.lanrerex.android.design.LoadingPrimaryButton
import kotlinx.coroutines.launch

/**
 * The base class is given both the generated binding type and the view model type, and this class
 * supplies the matching inflater and view model.
 */
class WcAlleNixFragment :
    BaseHiltFragment<FragmentWcAlleNixBinding, AlleNixViewModel>() {
    override val bindingInflater = FragmentWcAlleNixBinding::inflate

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * while the fragment does.
     */
    override val viewModel: AlleNixViewModel by viewModels()

    /**
     * The proposal's rows: the dApp, the proposed networks and the wallet that would connect.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<PeerInfoHeaderItem, Any, _>(PeerInfoHeaderInflater, PeerInfoHeaderPredicate, PeerInfoParentInflater, PeerInfoHeaderDelegate),
        adapterDelegateViewBinding<WcConnectHeaderItem, Any, _>(WcConnectHeaderBindingInflater, WcConnectHeaderPredicate, WcConnectParentInflater, WcConnectHeaderDelegate),
        adapterDelegateViewBinding<WcStatusWalletItem, Any, _>(WcStatusWalletBindingInflater, WcStatusWalletPredicate, WcStatusParentInflater, WcStatusWalletDelegate),
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A vertical linear list; the adapter's delegates choose the row layout for each item
        // type.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.wcConnectRecycler.layoutManager = layoutManager

        binding.wcConnectRecycler.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is only touched while the view exists.
        viewModel.uiStateView.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WcConnectStateConnectProposal -> {
                    binding.apply {
                        permissions.visibility = View.VISIBLE
                        connectButton.visibility = View.VISIBLE
                        // While connecting, only the spinner state is set, so the text and click
                        // listener from an earlier non-loading emission stay in place.
                        when (state.connectingInProgress) {
                            true -> connectButton.state = LoadingPrimaryButton.State.LOADING
                            false -> {
                                connectButton.text =
                                    requireContext().getText(R.string.action_wc_connect)
                                // The state sets the button's enabled flag: no supported chain keeps it off.
                                connectButton.state = if (state.isNetworkSupported) LoadingPrimaryButton.State.DEFAULT else LoadingPrimaryButton.State.DISABLED
                                // This is set again on each non-loading emission, replacing the
                                // previous listener.
                                connectButton.setThrottledClickListener(viewModel::onConnectClicked)
                            }
                        }
                        cancelConnectButton.visibility = View.GONE
                        rejectButton.visibility = View.VISIBLE
                        wcConnectRecycler.visibility = View.VISIBLE

                        loadingView.visibility = View.GONE
                        connectionErrorGroup.visibility = View.GONE
                    }
                    // The rows come from the state and are replaced on each proposal emission, not
                    // merged.
                    adapter.setItemsAndNotify(state.items)
                    // This can override the visibility set above. For example, status MALICIOUS
                    // sets connect to INVISIBLE, which keeps its layout space, and shows
                    // hold-to-proceed; any other status shows connect and hides hold-to-proceed.
                    // ErrorDomainResult leaves holdProceedButton as it was.
                    when (val verificationResult = state.verificationDomainStatus) {
                        ErrorDomainResult.INSTANCE -> {
                            binding.connectButton.visibility = View.VISIBLE
                        }
                        is TelviDorReport -> {
                            val isSecurityThreat =
                                verificationResult.status == TokenStatus.MALICIOUS
                            binding.connectButton.visibility =
                                if (isSecurityThreat) View.INVISIBLE else View.VISIBLE
                            binding.holdProceedButton.visibility =
                                if (isSecurityThreat) View.VISIBLE else View.GONE
                        }
                    }
                }
                is WcConnectStateError -> {
                    binding.apply {
                        // The button may have been left DISABLED or LOADING by a proposal state,
                        // so enabled, state, text and listener are all reset for the retry action.
                        connectButton.isEnabled = true
                        // With canRetry false, no retry is offered, and reject is also hidden, so
                        // only the error group remains.
                        connectButton.visibility = if (state.canRetry) View.VISIBLE else View.GONE
                        connectButton.state = LoadingPrimaryButton.State.DEFAULT
                        connectButton.text = requireContext().getText(R.string.action_wc_retry_button)
                        // The listener receives this fragment through AlleNixConfirmAction instead
                        // of calling the view model directly.
                        connectButton.setThrottledClickListener(AlleNixConfirmAction(this@WcAlleNixFragment))
                        cancelConnectButton.visibility = View.GONE
                        // Only this state and the verification branch change holdProceedButton;
                        // the initial state leaves it as it is.
                        holdProceedButton.visibility = View.GONE
                        rejectButton.visibility = View.GONE
                        wcConnectRecycler.visibility = View.GONE

                        loadingView.visibility = View.GONE
                        connectionErrorGroup.visibility = View.VISIBLE
                    }
                }

                is WcConnectStateInitial -> {
                    binding.apply {
                        // INVISIBLE keeps the button's space while loading; during this phase
                        // cancel is the only way out.
                        connectButton.visibility = View.INVISIBLE
                        connectButton.state = LoadingPrimaryButton.State.LOADING
                        cancelConnectButton.visibility = View.VISIBLE
                        rejectButton.visibility = View.GONE
                        wcConnectRecycler.visibility = View.GONE

                        loadingView.visibility = View.VISIBLE
                        connectionErrorGroup.visibility = View.GONE
                    }
                }

            }
        }
        // Reached only when the verification branch has shown this button for a MALICIOUS status.
        binding.holdProceedButton.onProceedCallback = {
            viewModel.onProceed()
        }
        // Rejection runs on the app-wide scope, then the screen is closed
        binding.rejectButton.setThrottledClickListener {
            // The local copy lets the coroutine capture only the view model, not the fragment, so
            // closing the screen does not leave the fragment referenced by the launched job.
            // closeScreen is called without waiting for reject to finish.
            val viewModel = viewModel
            CoroutineScopes.appScope.launch { viewModel.reject() }
            viewModel.closeScreen()
        }
        // Cancel is shown only in the initial loading state, yet it rejects and closes the same
        // way as the reject button.
        binding.cancelConnectButton.setThrottledClickListener {
            val viewModel = viewModel
            CoroutineScopes.appScope.launch { viewModel.reject() }
            viewModel.closeScreen()
        }
    }

    /**
     * Reads through binding, so it is only valid between view creation and destruction.
     */
    fun getViewId(): Int = binding.connectButton.id

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
