package app.viewmodel.delegates

import androidx.lifecycle.lifecycleScope
import io.lanrerex.android.feature.picker.databinding.FragmentTokensPickerBinding
import io.lanrerex.android.feature.picker.tokens.PickerState
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TokensRefreshRunnable(
    private val binding: FragmentTokensPickerBinding,
    private val fragment: TokensPickerFragment,
    private val contentState: PickerState.ContentState,
    private val items: List<Any>
) : Runnable {
    /**
     * The content update runs 120 ms later, timed by the main dispatcher (a delay in
     * launchWhenCreated is timed by the wall clock, apart from the main thread's). Meanwhile the
     * token list goes to the selected tab index, before that update runs.
     */
    override fun run() {
        fragment.lifecycleScope.launch {
            delay(120L)
            TokensContentRunnable(binding, fragment, contentState, items).run()
        }

        binding.tokenList.setCurrentItem(contentState.index, true)
    }
}
