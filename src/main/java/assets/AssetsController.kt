package assets

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import android.view.View
import app.assets.list.AssetsListEmptyItem
import app.assets.list.CategoryActionItem
import app.assets.list.NftRowItem
import app.orders.ui.ListItem
import app.navigation3.Directions
import app.navigation3.ToReceive
import app.navigation3.ToHiddenTokenList
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import app.assets.tab.MainAssetsTabHolder
import app.picker.tabs.TabHeaderController
import app.picker.tabs.TabHeaderItem
import app.assets.tab.MainAssetsTabState
import app.wallets.assets.MainAssetsViewModel
import app.wallets.assets.NetworkBlockClickedAction
import app.wallets.assets.SettingsClickHandler
import ui.cells.TokenCell
import ui.delegates.NftItem
import app.wallets.main.TokenSelectedAction
import io.lanrerex.android.databinding.FragmentMainWalletsBinding

/**
 * The assets part of the home screen: shows the loading shimmers until [viewModel]'s first tabs
 * come, asks [listener] for a refresh when the view is created, and shows the asset tabs: their
 * titles in the header strip, their tokens as token cells in the assets pager's pages, under their
 * networks' headers when grouped by network (a tap on one opens or closes it; a pull on a list
 * refreshes too); the rows blur their amounts while [isBalanceHidden].
 */
class AssetsController(
    private val fragment: Fragment,
    private val viewModel: MainAssetsViewModel,
    private val listener: Listener,
    private val isBalanceHidden: () -> Boolean,
) {
    interface Listener {
        fun onRefresh()

        fun onTokenClick(token: TokenCell) {}
    }

    private var binding: FragmentMainWalletsBinding? = null

    /** The token tab's rows: a tap opens the token or a network's group, a pull refreshes. */
    private val tabCallback = object : MainAssetsTabHolder.MainAssetsTabCallback {
        override fun isWalletConnected() = false

        override fun onTabClicked(tabId: String) = listener.onRefresh()

        override fun onItemClicked(item: TokenCell) = listener.onTokenClick(item)

        override fun onItemMenuRequested(anchorView: View, item: TokenCell) {}

        override fun onNftClicked(item: NftItem) =
            viewModel.navigate(TokenSelectedAction(item.id, item.imageColor ?: 0, item.contentRatio ?: 1f))

        override fun onCategoryActionClick(item: CategoryActionItem) {
            viewModel.launchJob { NetworkBlockClickedAction(item, viewModel)() }
        }

        override fun bindingOptions() = isBalanceHidden()

        /** The hidden-tokens row: the hidden tokens list of the row's tab (its network, all for 0). */
        override fun onItemSelected(item: ListItem) {
            if (item is NftRowItem) viewModel.navigate(ToHiddenTokenList(item.tabId))
        }

        /** The get-started card's button: the buy list where buying is offered (the card reads "Buy crypto"), else receive. */
        override fun onTabSelected(category: String) {
            if (viewModel.getFeatureBlockedRepository.isStale()) viewModel.navigate(Directions.toBuyCryptoList())
            else viewModel.appSettingsRepository.currentWalletAddress?.let { viewModel.navigate(ToReceive(ReceiveRequestArguments(it))) }
        }
    }

    /** The tabs' header strip over the pages; the tab the user picked stays picked across updates. */
    private inner class TabsController(private val pages: AssetsPagesAdapter) :
        TabHeaderController(TabHeaderController.PageSelectionListener {
            selectedId = pages.tabs.getOrNull(it)?.id ?: selectedId
            viewModel.categoryFilter.value = selectedId
        }) {

        fun setTabs(tabs: List<MainAssetsTabState>) {
            val selected = tabs.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
            adapter.items = tabs.mapIndexed { index, tab -> TabHeaderItem(tab.title, index == selected, tab.id) }
            pages.submit(tabs)
            setCurrentPosition(selected)
            viewPager?.setCurrentItem(selected, false)
        }
    }

    /** The id of the tab shown ("all" at first). */
    var selectedId = "all"
        private set

    private var tabsController: TabsController? = null

    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        this.binding = binding
        val pages = AssetsPagesAdapter(tabCallback, isBalanceHidden)
        val tabs = TabsController(pages).also { tabsController = it }
        tabs.attach(binding.assetsCategoriesRecyclerView, binding.assetsViewPager)
        binding.assetsViewPager.adapter = pages
        setShimmerVisible(viewModel.assetsTabsLiveData.value == null)
        viewModel.assetsTabsLiveData.observe(fragment.viewLifecycleOwner) { tabStates ->
            setShimmerVisible(false)
            // The pages list the token rows, the network headers, the NFT cells and the get-started card of their tabs.
            tabs.setTabs(tabStates.map { tab -> tab.copy(items = tab.items.filter { it is TokenCell || it is CategoryActionItem || it is NftItem || it is AssetsListEmptyItem || it is NftRowItem }) })
        }
        binding.assetsSettingsButton.setOnClickListener { SettingsClickHandler(viewModel)() }
        if (viewModel.refreshJob == null) listener.onRefresh()
    }

    fun onDestroyView() {
        tabsController?.detach()
        tabsController = null
        binding = null
    }

    private fun setShimmerVisible(visible: Boolean) {
        binding?.apply {
            assetsCategoriesShimmer.isInvisible = !visible
            assetsCategoriesShimmer.showShimmer = visible
            assetsTabsShimmer.isInvisible = !visible
            assetsTabsShimmer.showShimmer = visible
        }
    }
}
