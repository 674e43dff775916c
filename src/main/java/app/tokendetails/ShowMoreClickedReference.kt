/*
 * Exposes the listener's onShowMoreClicked as a () -> Unit, so the load-more click can call it
 * through a plain function.
 */
package app.tokendetails

import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsActionsListener

class ShowMoreClickedReference(
    private val receiver: TokenDetailsActionsListener
) : () -> Unit {
    override fun invoke() = receiver.onShowMoreClicked()
}
