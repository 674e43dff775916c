/*
 * Each call builds an info status cell that recommends an action during address search, with
 * message and action title read from the delegate's context.
 */
package alronix

import io.lanrerex.android.R
import ui.cells.InfoStatusMessageCell
import ui.cells.StatusMessageCell.StatusAction

internal class RecommendationStateFactory(private val delegate: SwapAlroNixViewModelDelegate): () -> InfoStatusMessageCell {
    override fun invoke(): InfoStatusMessageCell {
        val message = delegate.context.getString(R.string.text_token_picker_recommendation_on_address_search)
        // Both strings are looked up again on every call and are never stored.
        val action = StatusAction(
                0,
                delegate.context.getString(R.string.action_token_picker_recommendation_on_address_search),
                null,
                10,
        )
        return InfoStatusMessageCell(message = message, action = action)
    }
}
