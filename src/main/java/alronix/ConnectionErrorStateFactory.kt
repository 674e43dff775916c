/*
 * Each call builds a new connection-error content state: the error image attribute, the
 * internal-error message and the reload label, read from the delegate's context, with the third
 * field null.
 */
package alronix

import io.lanrerex.android.R
import ui.cells.ContentState

internal class ConnectionErrorStateFactory(private val delegate: SwapAlroNixViewModelDelegate):  () -> ContentState {
    override fun invoke(): ContentState {
        return ContentState(
                errorImageResId = R.attr.ph_connection_error,
                errorText = delegate.context.getString(R.string.text_internal_error_message),
                null,
                actionText = delegate.context.getString(R.string.action_reload)
        )
    }
}
