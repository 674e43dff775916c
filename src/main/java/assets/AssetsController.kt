package assets

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import io.lanrerex.android.databinding.FragmentMainWalletsBinding

/**
 * The assets part of the home screen: shows the loading shimmers until the first refresh of
 * [viewModel] ends, and asks [listener] for that refresh when the view is created.
 */
class AssetsController(
    private val fragment: Fragment,
    private val viewModel: AssetsViewModel,
    private val listener: Listener,
) {
    interface Listener {
        fun onRefresh()
    }

    private var binding: FragmentMainWalletsBinding? = null

    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        this.binding = binding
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
