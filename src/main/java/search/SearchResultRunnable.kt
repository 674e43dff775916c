package search

import callbacks.TokenPickerHolderRunnable
import io.lanrerex.android.feature.picker.databinding.FragmentTokensPickerBinding
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment

/**
 * The search result page committed: shown as a message page, the pager described by [message]
 * (the search result title) for accessibility.
 */
class SearchResultRunnable(
    private val fragment: TokensPickerFragment,
    private val message: String,
    private val binding: FragmentTokensPickerBinding,
    private val kind: Int,
) : Runnable {
    override fun run() {
        TokenPickerHolderRunnable(kind, fragment).run()
        binding.tokenList.contentDescription = message
    }
}
