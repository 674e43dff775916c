package app.wallets.card

import androidx.core.view.isVisible
import io.lanrerex.android.domain.model.WalletCardModel

class UpdateWalletsViewPagerFunction(
    private val controller: MainWalletsController
) : (List<WalletCardModel>) -> Unit {
    override fun invoke(cards: List<WalletCardModel>) {
        val vm = controller.viewModel
        val adapter by controller.walletsAdapter

        // An empty adapter means the first set of cards, so the pager must always be moved to the
        // active wallet.
        val initialUpdate = adapter.itemCount == 0
        val isActiveWalletNeedChange = if (initialUpdate) {
            true
        } else {
            // On later updates the pager is moved only when it no longer shows the active wallet,
            // so a matching page is left alone.
            val activeIndex = vm.indexOfActiveWallet()
            val newActiveIndex = controller.binding.walletCardPager.currentItem
            activeIndex != newActiveIndex
        }
        adapter.items = cards
        controller.binding.walletCardPager.isVisible = cards.isNotEmpty()
        // The indicator is shown only when there are at least two cards to swipe between.
        controller.binding.mainWalletsCardPagerIndicator.isVisible = cards.size > 1
        if (isActiveWalletNeedChange) {
            val index = vm.indexOfActiveWallet()
            // Done after setItems so the index exists in the adapter; false skips the scroll
            // animation.
            controller.binding.walletCardPager.setCurrentItem(index, false)
        }
    }
}
