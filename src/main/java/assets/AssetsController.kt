package assets

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import android.view.View
import app.assets.tab.AddressPickerFragment
import ui.cells.TokenCell
import io.lanrerex.android.databinding.FragmentMainWalletsBinding

/**
 * The assets part of the home screen: shows the loading shimmers until the first refresh of
 * [viewModel] ends, asks [listener] for that refresh when the view is created, and lists the
 * wallet's tokens in the assets pager (a pull on the list refreshes too).
 */
class AssetsController(
    private val fragment: Fragment,
    private val viewModel: AssetsViewModel,
    private val listener: Listener,
) {
    interface Listener {
        fun onRefresh()

        fun onTokenClick(token: TokenCell) {}
    }

    private var binding: FragmentMainWalletsBinding? = null

    /** The token tab's rows: a tap opens the token, a pull refreshes. */
    private val tabCallback = object : AddressPickerFragment.MainAssetsTabCallback {
        override fun isWalletConnected() = false

        override fun onTabClicked(tabId: String) = listener.onRefresh()

        override fun onItemClicked(item: TokenCell) = listener.onTokenClick(item)

        override fun onItemMenuRequested(anchorView: View, item: TokenCell) {}
    }

    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        this.binding = binding
        val pages = AssetsPagesAdapter(tabCallback, viewModel::isBalanceHidden)
        binding.assetsViewPager.adapter = pages
        viewModel.tab.observe(fragment.viewLifecycleOwner, pages::submit)
        setShimmerVisible(viewModel.lastUpdateAndCategory.value == null)
        viewModel.dataRefreshingEvent.observe(fragment.viewLifecycleOwner) { setShimmerVisible(false) }
        if (viewModel.refreshJob == null) listener.onRefresh()
    }

    fun onDestroyView() {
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
