package app.analytics3

/**
 * Wraps the toolbar so it can be passed where a state callback is expected.
 */
class ToolbarStateSetter(
    private val toolbar: NetworkWalletToolbar
) : (WalletToolbarState) -> Unit {

    override fun invoke(state: WalletToolbarState) {
        toolbar.setState(state)
    }
}
