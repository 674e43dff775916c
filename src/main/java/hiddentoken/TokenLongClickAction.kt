/*
 * Answers a long click on a hidden token row by posting the action set that buildActions makes for
 * that row's view and token as a view-model message.
 */
package hiddentoken

import android.view.View
import kotlinx.coroutines.CoroutineScope
import ui.cells.HiddenTokenItem as TokenItem

class TokenLongClickAction(
    private val viewModel: HiddenTokenListViewModel,
    private val view: View,
    private val token: TokenItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.postMessage(HiddenTokenListViewModel.buildActions(viewModel, view, token))
    }
}
