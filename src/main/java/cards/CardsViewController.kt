package cards

import androidx.lifecycle.asLiveData
import app.wallets.card.MainCardsViewModel
import app.wallets.card.MainWalletsController
import app.wallets.card.UpdateWalletsViewPagerFunction
import app.wallets.assets.MainAssetsViewModel as AssetsViewModel
import io.lanrerex.android.databinding.FragmentMainWalletsBinding
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment

/**
 * The wallet cards part of the home screen: puts the cards of [MainWalletsController] into the
 * card pager and its indicator, and refreshes the assets when the active wallet changes.
 */
class CardsViewController(
    private val fragment: MainWalletsFragment,
    private val viewModel: MainCardsViewModel,
    private val assetsViewModel: AssetsViewModel,
) {
    private val controller = MainWalletsController(fragment, viewModel, assetsViewModel)
    private var shownAddress: String? = null

    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        controller.binding = binding
        binding.walletCardPager.adapter = controller.walletsAdapter.value
        binding.walletCardPager.registerOnPageChangeCallback(controller.pageChangeListener)
        binding.mainWalletsCardPagerIndicator.attachToPager(binding.walletCardPager)
        viewModel.walletCards.observe(
            fragment.viewLifecycleOwner,
            MainWalletsController.FunctionObserver(UpdateWalletsViewPagerFunction(controller))
        )
        viewModel.appSettingsRepository.currentWalletAddressFlow.asLiveData()
            .observe(fragment.viewLifecycleOwner) { address ->
                // Only a change of wallet refreshes; the first value is the wallet already shown.
                if (shownAddress != null && address != shownAddress) {
                    assetsViewModel.refresh()
                }
                shownAddress = address
            }
    }

    fun onDestroyView() {
        controller.binding.walletCardPager.unregisterOnPageChangeCallback(controller.pageChangeListener)
        controller.binding.walletCardPager.adapter = null
    }
}
