/*
 * Adapts a NetworkWalletToolbar into a function that applies each ToolbarState through setState.
 */
package app.analytics3

import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar

class ToolbarStateSetter(
    private val toolbar: NetworkWalletToolbar
) : (ToolbarState) -> Unit {

    override fun invoke(state: ToolbarState) {
        toolbar.setState(state)
    }
}
