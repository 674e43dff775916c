/*
 * While the state is loading, hides the settings button, category list and shadow and turns the
 * shimmer off; when it is not loading, it shows those views again and leaves the shimmer alone.
 */
package app.wallets.assets

import androidx.core.view.isVisible
import ui.assets.AssetsUiState

class AssetsViewsUpdater(
    private val controller: MainAssetsViewController,
    private val uiState: AssetsUiState
) : () -> Unit {
    override fun invoke() {
        // With no binding, the update is skipped entirely.
        controller.binding?.let { binding ->
            binding.assetsSettingsButton.isVisible = !uiState.isLoading
            binding.assetsCategoriesRecyclerView.isVisible = !uiState.isLoading
            binding.assetsCategoriesShadow.isVisible = !uiState.isLoading
            if (uiState.isLoading) {
                controller.setShimmerVisible(false)
            }
        }
    }
}
