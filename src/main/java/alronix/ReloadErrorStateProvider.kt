/*
 * Builds a connection-error placeholder with a reload action button, using strings from the
 * delegate's context on each call.
 */
package alronix

import io.lanrerex.android.R
import ui.cells.ContentState

internal class ReloadErrorStateProvider(
    private val delegate: AddAlroNixDelegate
) : () -> ContentState {

    override fun invoke(): ContentState {
        val title = delegate.context.getString(R.string.text_internal_error_message)
        return ContentState(
            image = R.attr.ph_connection_error,
            title = title,
            actionButton = delegate.context.getString(R.string.action_reload)
        )
    }
}
