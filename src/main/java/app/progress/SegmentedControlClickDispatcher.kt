/*
 * Dispatches a click according to kind. Kind 0 selects a segment of a SegmentedControlView, kind 1
 * opens the providers screen from a BuyFragment, and any other value puts clipboard text into an
 * ImportWalletFragment. target must have the type that kind expects, or the cast throws.
 */
package app.progress

import android.view.View
import app.common.ext.readClipboardText
import io.lanrerex.android.design.SegmentedControlView
import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment
import io.lanrerex.android.presentation.ui.brileria.token.quote.QuoteState
import io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletFragment

class SegmentedControlClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as SegmentedControlView).apply {
                    // The clicked view is one of the control's children, so its child index is the
                    // segment number; a view that is not a child gives -1.
                    val index = indexOfChild(view)
                    setActiveButton(index)
                    // The segment is highlighted first, and the listener is then told the same
                    // index.
                    itemClickListener?.invoke(index)
                }
            }
            1 -> {
                (target as BuyFragment).apply {
                    // Only a ContentState with at least one provider navigates; any other state,
                    // or an empty provider list, ignores the click.
                    when (val state = viewModel.uiStateFlow.value) {
                        is QuoteState.ContentState -> {
                            state
                                .providers
                                .takeIf { it.isNotEmpty() }
                                ?.let {
                                    viewModel.navigate(
                                        viewModel.walletResultHandler.buildDirections(it.toTypedArray())
                                    )
                                }
                        }
                    }
                }
            }
            else -> {
                (target as ImportWalletFragment).apply {
                    // If the clipboard text is missing or empty, scanResult stays unchanged.
                    requireContext().readClipboardText(true)?.toString()?.takeIf { it.isNotEmpty() }
                        ?.let { viewModel.scanResult.value = it }
                }
            }
        }
    }
}
