/*
 * Builds the main wallets screen from four section controllers (cards, banner, Peltedor and
 * assets), each driven by its own view model, and routes fragment results, connectivity changes
 * and refresh outcomes to them. The controllers are created once in onCreate, attached to the new
 * binding in onViewCreated and detached in onDestroyView, so they outlive each view instance. The
 * swipe-refresh progress is kept across view recreation. Network changes restart or cancel the
 * assets refresh job and fade an offline banner, while refresh errors from the assets state become
 * snackbars.
 */
package io.lanrerex.android.presentation.ui.wallets

import activityresult.PermissionsResult
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import assets.AssetsController
import app.wallets.assets.MainAssetsViewModel as AssetsViewModel
import app.navigation3.ToTokenDetails
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import wallets.banner.MainWalletsBannerController as BannerViewController
import wallets.banner.MainBannerViewModel as BannerViewModel
import cards.CardsViewController
import app.wallets.card.MainCardsViewModel as CardsViewModel
import connectivity.NetworkAvailabilityListener
import event.WalletDataRefreshingEvent
import app.common.ext.listenForFragmentResult
import app.common.ext.makeSnackbar
import app.common.ext.resolveThemeColor
import app.ui.fragment.BaseFragmentHideBalancesDelegate
import io.lanrerex.android.R
import ui.cells.TokenCell
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.databinding.FragmentMainWalletsBinding
import mainwallets.ErrorBannerAnimatorListener
import mainwallets.MainWalletsFragmentBase
import app.wallets.main.MainWalletsViewModel
import app.analytics3.WalletToolbarViewModel as NetworkWalletViewModel
import io.lanrerex.android.feature.toolbar.bindNetworkWalletToolbar
import permissions.registerPermissionsLauncher
import app.stories.PeltedorViewController
import app.stories.StoriesViewModel as PeltedorViewModel

class MainWalletsFragment : MainWalletsFragmentBase<FragmentMainWalletsBinding>(), NetworkAvailabilityListener {
    override val walletsNavItemId: Int = R.id.bottom_nav_item_wallets
    override val walletsMenuItemId: Int = R.id.bottom_nav_item_wallets
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainWalletsBinding =
        FragmentMainWalletsBinding::inflate

    private val scanViewModel by viewModels<MainWalletsViewModel>()
    private val cardsViewModel by viewModels<CardsViewModel>()
    private val bannerViewModel by viewModels<BannerViewModel>()
    private val peltedorViewModel by viewModels<PeltedorViewModel>()
    private val assetsViewModel by viewModels<AssetsViewModel>()
    private val networkViewModel by viewModels<NetworkWalletViewModel>()

    private lateinit var cardsViewController: CardsViewController
    private lateinit var bannerViewController: BannerViewController
    private lateinit var peltedorViewController: PeltedorViewController
    private lateinit var assetsController: AssetsController

    /**
     * Holds the swipe-refresh progress between the destruction of one view and the creation of the
     * next, because the binding that owns the value is discarded.
     */
    private var scrollProgress: Float = 0f

    /**
     * Pull-to-refresh goes straight to the assets view model, and a token tap navigates to token
     * details with the token's chain id and address, tagged with the Assets screen.
     */
    private val assetsListener = object : AssetsController.Listener {
        override fun onRefresh() = assetsViewModel.refresh()

        override fun onTokenClick(token: TokenCell) = assetsViewModel.navigate(
            ToTokenDetails(TokenDetailsArguments(token.chainId, token.address, false, AnalyticsEvent.Screen.Assets))
        )
    }

    override fun getViewModels() = scanViewModel

    /**
     * Hands the five page view models to the base class, which decides what to do with them.
     */
    override fun getPages() = listOf(assetsViewModel, cardsViewModel, bannerViewModel, peltedorViewModel, networkViewModel)

    override fun isToolbarHidden(): Boolean = false

    override fun isBottomNavHidden(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These lateinit controllers are built here so that they exist before onViewCreated uses
        // them. Reading any of them earlier would throw.
        cardsViewController = CardsViewController(this, cardsViewModel, assetsViewModel)
        bannerViewController = BannerViewController(this, bannerViewModel)
        peltedorViewController = PeltedorViewController(peltedorViewModel, AnalyticsEvent.Screen.Main)
        // The lambda reads hideBalancesFlow.value on each call, so the controller always sees the
        // current setting rather than a value captured at creation.
        assetsController = AssetsController(this, assetsViewModel, assetsListener) {
            cardsViewModel.appearanceSettingsRepository.hideBalancesFlow.value
        }
        // Blurs or shows the balances as the setting says whenever the screen comes back.
        BaseFragmentHideBalancesDelegate(this) { cardsViewModel.appearanceSettingsRepository.hideBalancesFlow.value }
    }

    override fun onDestroyView() {
        // The progress is read first, while the binding is still reachable, before the controllers
        // and the base class tear the view down.
        scrollProgress = requireFragmentBinding().swipeRefreshLayout.progress
        cardsViewController.onDestroyView()
        assetsController.onDestroyView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Each key sends results to the view model that handles them. The listeners are registered
        // again on every start, and only the scanner key is kept as a constant.
        listenForFragmentResult(MAIN_FRAGMENT_SCANNER_REQUEST, scanViewModel)
        listenForFragmentResult("baanx_showcase_request_code", scanViewModel)
        listenForFragmentResult("hide_all_stories_dialog_result", peltedorViewModel)
        listenForFragmentResult("need_to_show_new_customs_tutorial", assetsViewModel)
        listenForFragmentResult("hidden_token_list_picker", assetsViewModel)
        listenForFragmentResult("delete_custom_token_from_main_list_request", assetsViewModel)
        listenForFragmentResult("backPressed", scanViewModel)
        listenForFragmentResult("ConfirmDeleteDialog", assetsViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older devices
        // skip the request. On newer ones it is launched every time the view is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }

        // Restores the value saved in onDestroyView, which is 0 on the first creation.
        requireFragmentBinding().swipeRefreshLayout.progress = scrollProgress

        cardsViewController.onViewCreated(requireFragmentBinding())

        bannerViewController.onViewCreated(requireFragmentBinding())

        peltedorViewController
            .onViewCreated(this@MainWalletsFragment, requireFragmentBinding().peltedorView)

        assetsController.onViewCreated(requireFragmentBinding())

        initToolbar()

        // Each chain selector emission updates the pull-refresh header text through the method
        // reference.
        assetsViewModel.chainSelectorLiveData.observe(
            viewLifecycleOwner,
            requireFragmentBinding().pullRefreshHeader::setLastUpdateAndCategory
        )
        assetsViewModel.uiState.observe(viewLifecycleOwner, ::processDataRefreshingEvent)
    }

    override fun onNetworkAvailabilityChanged(isNetworkAvailable: Boolean) {
        when (isNetworkAvailable) {
            // A refresh restarts only when a job exists and has finished. If no refresh has run
            // yet, refreshJob is null, so null == false is false, takeIf yields null and nothing
            // happens. When the network drops, any running job is cancelled.
            true -> assetsViewModel.refreshJob.takeIf { it?.isActive == false }?.run { assetsViewModel.refresh() }
            else -> assetsViewModel.refreshJob?.cancel()
        }
        requireFragmentBinding().mainWalletsNetworkUnavailableErrorBanner.apply {
            // Fades the offline banner to alpha 1 over 400 ms when the network is lost, and back
            // to 0 when it returns. The listener receives the target visibility.
            animate()
                .alpha(if (!isNetworkAvailable) 1.0f else 0.0f)
                .setDuration(400L)
                .setListener(ErrorBannerAnimatorListener(this, !isNetworkAvailable))
                .start()
        }
        // The refresh error banner is hidden on every connectivity change, whichever direction it
        // goes.
        requireFragmentBinding().mainWalletsRefreshingErrorBanner.isVisible = false
    }

    private fun initToolbar() {
        requireFragmentBinding().toolbar.apply {
            setActionButtonImageRes(R.drawable.ic_scan_qr_24)
            // The toolbar action button opens the QR scanner, and the rest of the toolbar is bound
            // to the network wallet view model.
            setActionButtonClickListener(scanViewModel::onScanQrClicked)

            val lifecycleOwner = this@MainWalletsFragment.viewLifecycleOwner
            val analyticsScreen = AnalyticsEvent.Screen.Main
            bindNetworkWalletToolbar(lifecycleOwner, analyticsScreen, this, networkViewModel)
        }
    }

    private fun processDataRefreshingEvent(event: WalletDataRefreshingEvent) {
        // For NetworksError, the failing network names are joined with ", ", so networks named A
        // and B become "A, B" inside the string. Success and any other event give null, which
        // returns early with no snackbar.
        val message = when (event) {
            is WalletDataRefreshingEvent.NetworksError -> getString(
                R.string.main_wallets_refreshing_text_all_networks_error,
                event.networks.map { it.name }.joinToString(", ")
            )

            WalletDataRefreshingEvent.NoNetwork -> getString(R.string.error_no_network_connection)

            WalletDataRefreshingEvent.Success -> null

            else -> null
        } ?: return

        // The snackbar is anchored to the wallets bottom-nav item and drawn with a white
        // background and the error text colour.
        requireActivity().makeSnackbar(
            message = message,
            anchorId = walletsNavItemId,
            backgroundColor = requireContext().resolveThemeColor(R.attr.static_white),
            textColor = requireContext().resolveThemeColor(R.attr.text_icons_error),
        )
    }

    // Tells the user that notifications can still be enabled later when the request is declined.
    private val notificationPermissionsLauncher by registerPermissionsLauncher { result ->
        if (result == PermissionsResult.Denied) {
            // Only a Denied result shows this hint. Any other result leaves the screen unchanged.
            requireContext().makeSnackbar(message = getString(R.string.msg_notifications_enable_later))
        }
    }

    companion object {
        private const val MAIN_FRAGMENT_SCANNER_REQUEST = "main_fragment_scanner_request"
    }
}
