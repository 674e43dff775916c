/*
 * Builds a new list adapter for the quote screen on each call, wiring four view delegates to
 * handlers that all act on the same SwapController. The loader, the classic quote click action and
 * the swap button click each get the controller, so the cells reach the same view model state.
 * Items are compared by a PayloadDiffCallback through the async list differ, and each call makes
 * fresh handlers, so two adapters never share them.
 */
package app.swap2

import app.common.ext.ViewGroupInflater
import app.ui.adapter.PayloadDiffCallback
import ui.cells.ActionFlowFactory
import ui.cells.EmptyActionFactory
import ui.cells.EmptyStateFactory
import ui.cells.ExpandableSwapInflater
import ui.cells.QuoteButtonBinder
import ui.cells.WalletItemPredicate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class QuoteFlowFactory(
    private val controller: SwapController
) : () -> AsyncListDifferDelegationAdapter<Any> {

    override fun invoke(): AsyncListDifferDelegationAdapter<Any> {
        val stateLoader = QuoteStateLoader(controller)
        val trackAction = QuoteTrackAction(controller)
        val swapButtonClick = SwapButtonClick(controller)
        val diffCallback = PayloadDiffCallback()
        val adapter = FallbackAdapter(diffCallback)

        // The delegates manager checks delegates in the order they are added, so an item matched
        // by an earlier one never reaches a later one.
        with(adapter.delegatesManager) {
            addDelegate(
                EmptyActionFactory.createDelegate(
                    6,
                    null,
                    null,
                    stateLoader
                )
            )
            addDelegate(
                ActionFlowFactory.create(trackAction)
            )
            addDelegate(
                EmptyStateFactory.create()
            )
            addDelegate(
                adapterDelegateViewBinding(
                    ExpandableSwapInflater,
                    WalletItemPredicate(3),
                    block = QuoteButtonBinder(swapButtonClick),
                    layoutInflater = ViewGroupInflater
                )
            )
        }

        return adapter
    }
}
