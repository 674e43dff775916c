/*
 * Holds the wallets screen's view binding, callback and tab pager, with an AssetsTabsListener and
 * a WalletsTabsListener both built on this controller. setShimmerVisible records the shimmer flag.
 * When a binding is attached, it shows or hides the categories and tabs shimmers together.
 */
package app.wallets.assets

import androidx.core.view.isInvisible
import io.lanrerex.android.databinding.FragmentMainWalletsBinding
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment

class WalletsTabsController(
    val fragment: MainWalletsFragment,
    val viewModel: MainAssetsViewModel,
    callback: MainWalletsFragment.Callback,
) {

    var binding: FragmentMainWalletsBinding? = null
    /**
     * Updated by setShimmerVisible even while binding is null.
     */
    var shimmerShown = false

    val callback: Callback = callback

    val tabsPager = AssetTabsController(AssetsTabsListener(this))

    val tabsListener = WalletsTabsListener(this)

    fun setShimmerVisible(visible: Boolean) {
        shimmerShown = visible
        binding?.apply {
            assetsCategoriesShimmer.isInvisible = !visible
            assetsCategoriesShimmer.setShowShimmer(visible)
            assetsTabsShimmer.isInvisible = !visible
            assetsTabsShimmer.setShowShimmer(visible)
        }
    }

    interface Callback {
        fun onCallback()
    }
}
