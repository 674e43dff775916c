/*
 * Handles a token cell tap: it hides the keyboard from the view holder's root view, then passes
 * the cell to the callback's onTokenClicked.
 */
package io.lanrerex.android.feature.picker.tokens

import ui.cells.TokenCell
import app.common.ext.hideKeyboard

class TokenClickLambda(
    private val viewHolder: TokensAdapter.TokenViewHolder,
    private val callback: TokensAdapter.AlroNixCallback
) : (TokenCell) -> Unit {
    override fun invoke(token: TokenCell) {
        viewHolder.contentView.hideKeyboard()
        callback.onTokenClicked(token)
    }
}
