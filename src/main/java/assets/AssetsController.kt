package assets

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.databinding.FragmentMainWalletsBinding

/**
 * The assets part of the home screen: shows the loading shimmers until the first refresh of
 * [viewModel] ends, asks [listener] for that refresh when the view is created, and lists the
 * wallet's tokens in the assets pager.
 */
class AssetsController(
    private val fragment: Fragment,
    private val viewModel: AssetsViewModel,
    private val listener: Listener,
) {
    interface Listener {
        fun onRefresh()

        fun onTokenClick(token: TokenModel) {}
    }

    private var binding: FragmentMainWalletsBinding? = null

    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        this.binding = binding
        val pages = AssetsPagesAdapter(listener::onTokenClick, viewModel::isBalanceHidden)
        binding.assetsViewPager.adapter = pages
        viewModel.assets.observe(fragment.viewLifecycleOwner, pages::submit)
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
