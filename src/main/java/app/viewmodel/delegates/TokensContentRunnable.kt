/*
 * Applies a picker content state to the tokens picker screen when run. It hides the shimmer,
 * refreshes the fragment's tabsAdapter and sets the visibility of the tab bar and the popular
 * list. The token list gets side margins of itemSpacing only on the nft tab.
 */
package app.viewmodel.delegates

import android.view.View
import app.common.ext.setMarginsWithDefaults
import io.lanrerex.android.feature.picker.databinding.FragmentTokensPickerBinding
import io.lanrerex.android.feature.picker.tokens.PickerState
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
import ui.cells.ContentState

class TokensContentRunnable(
    private val binding: FragmentTokensPickerBinding,
    private val fragment: TokensPickerFragment,
    private val contentState: PickerState.ContentState,
    private val items: List<Any>
) : Runnable {
    override fun run() {
        binding.shimmerView.visibility = View.GONE
        fragment.tabsAdapter.items = contentState.tabs
        fragment.tabsAdapter.notifyDataSetChanged()
        binding.tabsList.apply {
            // The tab bar is shown only with more than one tab, and visibility is written here
            // only when it disagrees with that.
            if ((visibility == View.VISIBLE) != (contentState.tabs.size > 1)) {
                visibility = if (contentState.tabs.size > 1) View.VISIBLE else View.GONE
            }
        }
        // A selected tab index outside the tabs finds no tab, as in the fragment.
        val tabId = contentState.tabs.getOrNull(contentState.index)?.tabType
        // An empty item list makes firstOrNull null, which is not a ContentState, so an empty nft
        // tab still gets the side margins.
        val isNft = tabId == "nft" && items.firstOrNull() !is ContentState

        binding.tokenList.setMarginsWithDefaults(
            leftMargin = if (isNft) fragment.itemSpacing else 0,
            rightMargin = if (isNft) fragment.itemSpacing else 0,
        )

        binding.popularList.apply {
            fragment.animateVisibility(this, contentState.items.isNotEmpty())
        }
        fragment.animateVisibility(binding.tabsList, contentState.tabs.size > 1)
    }
}
