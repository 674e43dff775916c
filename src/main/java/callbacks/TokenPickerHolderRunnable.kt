package callbacks

import androidx.core.view.isVisible
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment

/**
 * Runs once the picker's pager has taken a new list. [kind] 4 is the loading skeleton: the pager
 * only goes back to its first page. Any other kind is a single message page (a placeholder, an
 * error, a search result): the skeleton, the tab row and the chips are hidden and the page shown.
 */
class TokenPickerHolderRunnable(
    private val kind: Int,
    private val fragment: TokensPickerFragment,
) : Runnable {
    override fun run() {
        val binding = fragment.bindingOrNull ?: return
        binding.tokenList.setCurrentItem(0, false)
        if (kind == LOADING) return
        binding.shimmerView.isVisible = false
        binding.tabsList.isVisible = false
        binding.popularList.isVisible = false
        binding.tokenList.isVisible = true
    }

    private companion object {
        const val LOADING = 4
    }
}
