/*
 * Shows the portfolio screen: a toolbar with network and wallet controls, a list of chart, trend,
 * holdings, skeleton, spacer and performer rows, and a period selector below the list. The adapter
 * is built lazily from delegates whose click handlers are given either mainViewModel() or the
 * fragment itself. onViewCreated wires the toolbar to the wallet view model and sends period
 * clicks to the portfolio view model's chartInterval. It then observes pages and chartDataFlow to
 * fill the list and the selector. Both view models are fragment-scoped; the portfolio one is
 * returned by mainViewModel() and the wallet one by additionalViewModels().
 */
package io.lanrerex.android.feature.portfolio.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginBottom
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import chart.ChartBinder
import ui.delegates.ChartBindingInflater
import chart.ChartItemMatcher
import app.ui.adapter.PayloadDiffCallback
import app.tokendetails.ParentLayoutInflater as DefaultLayoutInflaterProvider
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.feature.portfolio.impl.databinding.FragmentPortfolioBinding
import listitems.holdingsDelegate
import listitems.infoTitleDelegate
import performers.performersDelegate
import performers.performersFooterDelegate
import portfolio.ui.BasePortfolioFragment
import portfolio.ui.PortfolioAdapter
import portfolio.ui.PortfolioViewModel
import scroll.ToolbarScrollBehavior
import skeleton.ListSkeletonBinder
import skeleton.ListSkeletonBindingInflater
import skeleton.ListSkeletonItemMatcher
import spacing.spacerDelegate
import app.chart.ChartHeaderDelegate
import app.portfolio.ethtrend.EthTrendDelegateInitializer as TrendBinder
import app.portfolio.ethtrend.EthTrendBindingInflater as TrendBindingInflater
import app.portfolio.ethtrend.IsEthTrendItemPredicate as TrendItemMatcher
import app.portfolio.ethtrend.LayoutInflaterProvider as TrendLayoutInflaterProvider
import app.analytics3.ConnectWalletAction
import app.analytics3.NetworkSwitchAction
import app.analytics3.PortfolioWalletToolbarViewModel
import app.analytics3.ToolbarStateObserver
import app.analytics3.ToolbarStateSetter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class PortfolioFragment : BasePortfolioFragment<FragmentPortfolioBinding, PortfolioViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPortfolioBinding =
        FragmentPortfolioBinding::inflate

    /**
     * viewModels() scopes both to this fragment, so they survive a recreated view but not a new
     * fragment instance.
     */
    private val portfolioViewModel: PortfolioViewModel by viewModels()
    private val walletViewModel: PortfolioWalletToolbarViewModel by viewModels()

    // Delegates are registered in the order the list items are matched.
    private val adapter by lazy {
        // These handlers are created once, when the lazy adapter is first read in onViewCreated,
        // and keep pointing at the same portfolio view model and fragment for the fragment's
        // lifetime.
        val trendCheckedAdapter = PortfolioTrendCheckedAdapter(mainViewModel())
        val chartReloadClickedAdapter = ChartReloadClickedAdapter(mainViewModel())
        val infoTitleWithPeriodClickedAdapter = InfoTitleWithPeriodClickedAdapter(mainViewModel())
        val selectionListener = PortfolioSelectionListener(this)
        val tokenPerformerClickedAdapter = TokenPerformerClickedAdapter(mainViewModel())
        val balancesHiddenProvider = BalancesHiddenProvider(this)
        // Because the adapter is lazy on the fragment, a recreated view gets the same adapter
        // instance, and its items are replaced by the pages observer.
        PortfolioAdapter(PayloadDiffCallback<Any>()).apply {
            addDelegate(ChartHeaderDelegate(balancesHiddenProvider))
            addDelegate(
                adapterDelegateViewBinding(
                    TrendBindingInflater,
                    TrendItemMatcher,
                    block = TrendBinder(trendCheckedAdapter),
                    layoutInflater = TrendLayoutInflaterProvider
                )
            )
            addDelegate(
                adapterDelegateViewBinding(
                    ChartBindingInflater,
                    ChartItemMatcher(),
                    block = ChartBinder(selectionListener, chartReloadClickedAdapter),
                    layoutInflater = DefaultLayoutInflaterProvider
                )
            )
            addDelegate(holdingsDelegate(5, balancesHiddenProvider))
            addDelegate(infoTitleDelegate(infoTitleWithPeriodClickedAdapter))
            addDelegate(
                adapterDelegateViewBinding(
                    ListSkeletonBindingInflater,
                    ListSkeletonItemMatcher(),
                    block = ListSkeletonBinder,
                    layoutInflater = DefaultLayoutInflaterProvider
                )
            )
            addDelegate(spacerDelegate())
            addDelegate(performersDelegate(2, balancesHiddenProvider, tokenPerformerClickedAdapter))
            addDelegate(performersFooterDelegate())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the view lifecycle owner once so every observer below is tied to this view and is
        // removed when the view is destroyed.
        val viewLifecycleOwner = viewLifecycleOwner
        binding.toolbar.apply {
            val screen = AnalyticsEvent.Screen.Portfolio
            // Both toolbar actions get the same Portfolio screen value, the toolbar itself and the
            // wallet view model.
            setNetworkClickListener(NetworkSwitchAction(this, walletViewModel, screen))
            setWalletClickListener(ConnectWalletAction(this, walletViewModel, screen))

            // Two observers watch the same LiveData, so each wallet state reaches both the
            // ToolbarStateSetter and the toolbar's own setState.
            walletViewModel.stateLiveData.observe(
                viewLifecycleOwner,
                ToolbarStateObserver(ToolbarStateSetter(this))
            )

            walletViewModel.stateLiveData.observe(
                viewLifecycleOwner,
                Observer { value ->
                    setState(value)
                }
            )

            setActionButtonImageRes(R.drawable.ic_arrow_back_24)
        }

        with(binding) {
            toolbar.setActionButtonClickListener { mainViewModel().hasNetworkState() }

            periodSelectorView.setItemClickListener { value ->
                val viewModel = mainViewModel()
                // The analytics event is tracked with the interval's analytics name before the new
                // value is written to chartInterval.
                viewModel.analytics.track(AnalyticsEvent.ChartIntervalSelected(ChartInterval.analyticsName(value)))
                viewModel.chartInterval.value = value
            }

            ToolbarScrollBehavior(this@PortfolioFragment, 2).attach(list, listOf(toolbar))
            list.adapter = adapter
            // With no item animator, changed rows are redrawn in place without change animations.
            list.itemAnimator = null

            // The selector's height plus its bottom margin is added to the list's existing bottom
            // padding so the last rows can scroll clear of it. For example, height 48, margin 16
            // and padding 8 give padding 72. If the selector is not measured yet, the same sum is
            // applied after its next layout.
            if (periodSelectorView.isLaidOut && !periodSelectorView.isLayoutRequested) {
                list.updatePadding(bottom = periodSelectorView.marginBottom + periodSelectorView.height + list.paddingBottom)
            } else {
                periodSelectorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the padding is added once and does
                        // not grow on later layouts.
                        v.removeOnLayoutChangeListener(this)
                        binding.list.updatePadding(bottom = binding.periodSelectorView.marginBottom + binding.periodSelectorView.height + binding.list.paddingBottom)
                    }
                })
            }
        }

        // Each emitted page list replaces all of the adapter's items.
        val adapterAttributesListFuture = mainViewModel().pages
        adapterAttributesListFuture.observe(viewLifecycleOwner) { adapterAttributesList ->
            adapter.items = adapterAttributesList
        }

        // Each emission replaces the selector's whole interval list and then marks the selected
        // interval.
        mainViewModel().chartDataFlow.observe(viewLifecycleOwner) { chartInfoData ->
            val selectedInterval = chartInfoData.selectedInterval
            binding.periodSelectorView.setItems(chartInfoData.intervals)
            binding.periodSelectorView.setSelectedInterval(selectedInterval)
        }
    }

    /**
     * The base class works with the portfolio view model through this override.
     */
    override fun mainViewModel() = portfolioViewModel

    /** Balances are hidden (the home's hide-balances switch): the screen blurs its amounts. */
    fun balancesHidden(): Boolean = portfolioViewModel.balancesHidden()

    /**
     * Only the wallet view model is reported as an extra; the portfolio one is already returned by
     * mainViewModel().
     */
    override fun additionalViewModels() = listOf(walletViewModel)
}
