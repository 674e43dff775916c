package app.wallets.card

import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.navigation3.PortfolioAction
import app.navigation3.ToQuabeMexDirections
import app.network.NetworkConfig
import app.text.lazyNone
import app.util4.FlowBus
import app.ui.fragment.BaseFragmentHideBalancesDelegate
import app.wallets.assets.MainAssetsViewModel
import crypto.signature.ChartPeriod
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.databinding.FragmentMainWalletsBinding
import io.lanrerex.android.design.customViews.WalletCardView
import io.lanrerex.android.domain.model.WalletCardModel
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment
import kotlin.jvm.internal.FunctionAdapter

/**
 * Holds the wallet card callbacks and the card pager listener of [MainWalletsFragment].
 */
class MainWalletsController(
    val fragment: MainWalletsFragment,
    val viewModel: MainCardsViewModel,
    val assetsViewModel: MainAssetsViewModel
) {
    lateinit var binding: FragmentMainWalletsBinding

    /**
     * Created lazily because it uses cardCallbacks and actionCallbacks, which are declared after
     * it.
     */
    val walletsAdapter = lazyNone {
        WalletCardAdapter(
            walletCardMenuClickListener = cardCallbacks,
            walletCardClickListener = actionCallbacks,
            balanceHiddenProvider = BradeRexGetter(this)
        )
    }

    val cardCallbacks = object : WalletCardView.MenuListener {
        override fun onMenuClick(menuIcon: View, walletData: WalletData) {
            viewModel.analytics.track(AnalyticsEvent.WalletMenuOpened)
            viewModel.launchJob {
                viewModel.buildWalletMenu(
                    anchor = menuIcon,
                    item = walletData
                )
            }
        }

        // Note that the copy callback opens the seed backup and the action callback copies the
        // address.
        override fun onMenuAddressCopy(address: String) {
            viewModel.openSeedBackup(address, false)
        }

        override fun onMenuAddressAction(address: String) {
            viewModel.copyWalletAddress(address)
        }
    }

    val actionCallbacks = object : WalletCardView.CardActionListener {
        override fun onCardAddressAction(address: String) {
            viewModel.launchJob {
                viewModel.connectWallet(address)
            }
        }

        override fun onCardAddressCopy(address: String) {
            // May be null when no network is selected; the network name is then null too.
            val chainId = viewModel.appSettingsRepository.network.chainId
            // Analytics are sent only for a known wallet, but navigation to the portfolio happens
            // either way.
            viewModel.walletsRepository.getWallet(address)?.let { data ->
                val type = when (data.base) {
                    0 -> AnalyticsEvent.WalletType.Bip32
                    1 -> AnalyticsEvent.WalletType.PrivateKey
                    3 -> AnalyticsEvent.WalletType.LedgerNanoX
                    4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                    else -> AnalyticsEvent.WalletType.Address
                }
                viewModel.analytics.track(
                    AnalyticsEvent.AddressCopy(
                        copyFromType = type,
                        chainId = chainId,
                        address = address,
                        networkName = NetworkConfig.findByChainId(chainId)?.name
                    )
                )
            }
            viewModel.navigate(PortfolioAction(address))
        }

        override fun onCardBalanceClick() {
            val params = QuabeMexArguments(
                screen = AnalyticsEvent.Screen.Main,
                portfolioMode = true
            )
            viewModel.navigate(ToQuabeMexDirections(params))
        }

        override fun onCardWalletSettingsClick() {
            val flow = viewModel.portfolioSettingsRepository
            val period = flow.periodFlow.value
            // Toggles between two periods: DAY becomes YEAR and any other period becomes DAY, so
            // the result is always one of the two.
            val newPeriod = when(period) {
                ChartPeriod.DAY -> ChartPeriod.YEAR
                else -> ChartPeriod.DAY
            }
            // Exhaustive over the two possible values of newPeriod, giving "24h" or "1y".
            val eventValue = when(newPeriod) {
                ChartPeriod.DAY -> "24h"
                ChartPeriod.YEAR -> "1y"
            }
            // Tracked before the period is stored, with the new value.
            viewModel.analytics.track(AnalyticsEvent.ChartPeriodChanged(eventValue))
            flow.setPeriod(newPeriod)
        }

        override fun onCardChipClick() {
            viewModel.appearanceSettingsRepository.let {
                val hidden = !it.hideBalancesFlow.value
                it.setHideBalancesOnStart(hidden)
                // Sends the value read back from the repository after setting it, so listeners get
                // the stored state.
                FlowBus.dispatchInScope(BaseFragmentHideBalancesDelegate.HiddenBalanceEvent(it.hideBalancesFlow.value))
            }
        }
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Whether the current scroll sequence was started by the user dragging
        private var userDragged = false

        override fun onPageScrollStateChanged(state: Int) {
            // Once a drag has been seen the flag is kept until onPageSelected resets it, so later
            // settling states do not clear it.
            if (userDragged) return
            // Handle page change only caused by user action
            userDragged = state == ViewPager2.SCROLL_STATE_DRAGGING
        }

        override fun onPageSelected(position: Int) {
            // Page changes made by code, such as setCurrentItem during a cards update, are ignored
            // so they do not change the active wallet.
            if (!userDragged) return

            viewModel.walletCards.value?.let { cards ->
                cards.getOrNull(position)?.let {
                    viewModel.appSettingsRepository.currentWalletAddress = it.walletData.walletAddress
                }
            }
            // Reset token counts and cancel the running refresh
            assetsViewModel.tokenCounts.clear()
            assetsViewModel.refreshJob?.cancel()
            // Reset so the next selection counts only if it starts with a new drag.
            userDragged = false
        }
    }

    /**
     * Wraps the update function as a LiveData observer; equality follows the wrapped function so
     * the same function is treated as one observer.
     */
    class FunctionObserver(
        private val function: UpdateWalletsViewPagerFunction
    ) : Observer<List<WalletCardModel>>, FunctionAdapter {
        override fun onChanged(p0: List<WalletCardModel>) {
            function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return when {
                // Equal only to another observer adapter with an equal delegate function.
                other is Observer<*> && other is FunctionAdapter -> {
                    function == other.getFunctionDelegate()
                }
                else -> false
            }
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
