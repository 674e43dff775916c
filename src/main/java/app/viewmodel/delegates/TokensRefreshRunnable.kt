/*
 * Moves tokenList to the state's selected index at once and posts TokensContentRunnable through
 * postSafeDelayed with a delay of 120. The content and tab updates therefore land after the index
 * change, although they are scheduled first.
 */
package app.viewmodel.delegates

import app.common.ext.postSafeDelayed
import io.lanrerex.android.feature.picker.databinding.FragmentTokensPickerBinding
import io.lanrerex.android.feature.picker.tokens.PickerState
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment

class TokensRefreshRunnable(
    private val binding: FragmentTokensPickerBinding,
    private val fragment: TokensPickerFragment,
    private val contentState: PickerState.ContentState,
    private val items: List<Any>
) : Runnable {
    override fun run() {
        fragment.postSafeDelayed(
            120L,
            TokensContentRunnable(binding, fragment, contentState, items)
        )

        binding.tokenList.setCurrentItem(contentState.index, true)
    }
}
