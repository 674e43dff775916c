package io.lanrerex.android.presentation.ui.walletConnect.connect_approve

import adapters.DelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ext.setItemsAndNotify
import app.common.ext.setThrottledClickListener
import app.util2.ClickableItemFactory
import app.navigation3.ToQuabeMexDirections
import app.orders.ui.OrdersDelegatesFactory
import app.scan.result.ErrorDomainResult
import app.scan.result.ErrorTxResult
import app.scan.result.TelviDorReport
import app.scan.result.TokenStatus
import app.util4.CoroutineScopes
import app.walletconnect2.WcConnectHeaderDelegate
import allenix.BaseHiltFragment
import allenix.AlleNixViewModel
import allenix.ConnectClickHandler
import allenix.RetryClickHandler
import allenix.WcAlleNixState
import allenix.WcConnectStateError
import allenix.WcConnectStateInitial
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.databinding.FragmentWcAlleNixBinding
import io.lanrerex.android.design.LoadingPrimaryButton
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments
import kotlinx.coroutines.launch
import settings.SettingsSectionFactory
import ui.cells.HeaderSubtitleCellDelegate
import ui.cells.ScrollFlowFactory
import ui.cells.TouchHandler
import ui.cells.WalletCellItem

class WcAlleNixFragment :
    BaseHiltFragment<FragmentWcAlleNixBinding, AlleNixViewModel>() {
    override val bindingInflater = FragmentWcAlleNixBinding::inflate

    private val viewModel: AlleNixViewModel by viewModels()
    override fun getViewModel(): AlleNixViewModel = viewModel

    /**
     * Lazy so the adapter is built after viewModel can be resolved, the first time onViewCreated
     * reads it.
     */
    private val adapter by lazy {
        DelegationAdapter(
            SettingsSectionFactory.create(),
            HeaderSubtitleCellDelegate.create(),
            WcConnectHeaderDelegate.create(),
            ClickableItemFactory.create(viewModel::onMessageCellClicked),
            OrdersDelegatesFactory.createOrdersConfigItem(),
            ScrollFlowFactory.scrollListener(object : TouchHandler {
                // Always false, so onTouch drag handling stays off and only onDown reacts.
                override val isEnabled: () -> Boolean = { false }
                override fun onTouch(
                    item: WalletCellItem,
                    view: View,
                ) {
                    // do nothing
                }

                override fun onDown(item: WalletCellItem) {
                    val viewModel = viewModel
                    // Wallet picking only opens once the request has loaded into an approve state.
                    // In the initial or error state a tap on the wallet cell is ignored.
                    if (viewModel.uiStateView.value is WcAlleNixState) {
                        viewModel.navigate(ToQuabeMexDirections(QuabeMexArguments(AnalyticsEvent.Screen.WCConnectionApprove)))
                    }
                }

                override fun onUp(item: WalletCellItem) {
                    // do nothing
                }

                override fun onBind(holder: AdapterDelegateViewBindingViewHolder<*, *>?) {
                    // do nothing
                }
            }),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        requireBinding().wcConnectRecycler.layoutManager = layoutManager

        requireBinding().wcConnectRecycler.adapter = adapter
        viewModel.uiStateView.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WcAlleNixState -> {
                    requireBinding().apply {
                        permissions.visibility = View.VISIBLE
                        connectButton.visibility = View.VISIBLE
                        // While loading, only the state is switched to LOADING, so text, enabled
                        // flag and click listener keep whatever the previous state set. They are
                        // reset together once loading ends.
                        when (state.isLoading) {
                            true -> connectButton.state = LoadingPrimaryButton.State.LOADING
                            false -> {
                                connectButton.text =
                                    requireContext().getText(R.string.action_wc_connect)
                                connectButton.isEnabled = state.isConnectEnabled
                                connectButton.state = LoadingPrimaryButton.State.DEFAULT
                                // The listener is set again on every non-loading emission because
                                // the error state replaces it with RetryClickHandler on the same
                                // button.
                                connectButton.setThrottledClickListener(ConnectClickHandler(this@WcAlleNixFragment))
                            }
                        }
                        cancelConnectButton.visibility = View.GONE
                        rejectButton.visibility = View.VISIBLE
                        wcConnectRecycler.visibility = View.VISIBLE

                        loadingView.visibility = View.GONE
                        connectionErrorGroup.visibility = View.GONE
                    }
                    adapter.setItemsAndNotify(state.items)
                    // Runs after the generic button setup above, so these branches can override
                    // the connect button's visibility. ErrorDomainResult forces it visible.
                    // ErrorTxResult leaves whatever the loading branch set.
                    when (state.verificationResult) {
                        ErrorDomainResult -> {
                            requireBinding().connectButton.visibility = View.VISIBLE
                        }
                        ErrorTxResult -> { }
                        is TelviDorReport -> {
                            // A MALICIOUS verdict hides the connect button with INVISIBLE, which
                            // keeps its layout space, and shows holdProceed instead. Any other
                            // status restores the button and removes holdProceed with GONE.
                            val isSecurityThreat =
                                state.verificationResult.status == TokenStatus.MALICIOUS
                            requireBinding().connectButton.visibility =
                                if (isSecurityThreat) View.INVISIBLE else View.VISIBLE
                            requireBinding().holdProceed.visibility =
                                if (isSecurityThreat) View.VISIBLE else View.GONE
                        }
                    }
                }
                is WcConnectStateError -> {
                    requireBinding().apply {
                        // Retry must stay tappable even if an earlier approve state disabled the
                        // button through isConnectEnabled.
                        connectButton.isEnabled = true
                        // When retry is not allowed, GONE removes the button entirely, leaving
                        // only the error group on screen.
                        connectButton.visibility = if (state.canRetry) View.VISIBLE else View.GONE
                        connectButton.state = LoadingPrimaryButton.State.DEFAULT
                        connectButton.text = requireContext().getText(R.string.action_wc_retry_button)
                        connectButton.setThrottledClickListener(RetryClickHandler(this@WcAlleNixFragment))
                        cancelConnectButton.visibility = View.GONE
                        rejectButton.visibility = View.GONE
                        wcConnectRecycler.visibility = View.GONE

                        loadingView.visibility = View.GONE
                        connectionErrorGroup.visibility = View.VISIBLE
                    }
                }

                WcConnectStateInitial -> {
                    requireBinding().apply {
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift when the approve state makes it visible.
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
        // holdProceed is the only way to proceed when the report marks a threat, so its callback
        // goes straight to onProceed instead of the connect click handler.
        requireBinding().holdProceed.setOnProceedCallback {
            viewModel.onProceed()
        }
        // Rejection runs on the app-wide scope, then the screen is closed
        requireBinding().rejectButton.setThrottledClickListener {
            val viewModel = viewModel
            // The reject call runs on CoroutineScopes rather than a view-bound scope, so it is not
            // cancelled when closeScreen tears down this fragment right after. The local copy
            // keeps the lambda from reading the delegated property after the view is gone.
            CoroutineScopes.launch { viewModel.reject() }
            viewModel.closeScreen()
        }
        requireBinding().cancelConnectButton.setThrottledClickListener {
            val viewModel = viewModel
            CoroutineScopes.launch { viewModel.reject() }
            viewModel.closeScreen()
        }
    }

    /**
     * Returns the connect button's id, so requireBinding must already have a binding when this is
     * called.
     */
    override fun getViewId(): Int = requireBinding().connectButton.id

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
