package app.swap2

import app.common.ext.ViewGroupInflater
import app.ui.adapter.PayloadDiffCallback
import ui.cells.ActionFlowFactory
import ui.cells.EmptyActionFactory
import ui.cells.EmptyStateFactory
import ui.cells.ExpandableSwapInflater
import ui.cells.QuoteButtonBinder
import ui.cells.WalletItemPredicate
import wl.e_2
import xl.b_2

class QuoteFlowFactory(
    private val controller: SwapScreenController
) : () -> e_2 {

    override fun invoke(): e_2 {
        val stateLoader = QuoteStateLoader(controller)
        val trackAction = QuoteTrackAction(controller)
        val swapButtonClick = SwapButtonClick(controller)
        val diffCallback = PayloadDiffCallback()
        val adapter = FallbackAdapter(diffCallback)

        // Delegates are added in this order; an earlier one may claim an item before later ones
        // are asked.
        with(adapter.d) {
            // The empty-action cell lets the user reload quotes through the state loader.
            b(
                EmptyActionFactory.createDelegate(
                    6,
                    null,
                    null,
                    stateLoader
                )
            )
            b(
                ActionFlowFactory.create(trackAction)
            )
            b(
                EmptyStateFactory.create()
            )
            // Swap cells are built from the expandable inflater, matched by the predicate with 3,
            // and bound to the swap button click.
            b(
                b_2(
                    ExpandableSwapInflater,
                    WalletItemPredicate(3),
                    QuoteButtonBinder(swapButtonClick),
                    ViewGroupInflater
                )
            )
        }

        return adapter
    }
}
