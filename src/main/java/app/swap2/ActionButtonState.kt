package app.swap2

/**
 * What the swap screen's main button offers (SwapController sets its text, colours and
 * enabled state from it); [Message] shows a text of its own on a disabled-looking button.
 */
sealed class ActionButtonState {
    object AddWallet : ActionButtonState()
    object Unlock : ActionButtonState()
    object Permit : ActionButtonState()
    object Approving : ActionButtonState()
    object Loading : ActionButtonState()
    object InsufficientBalance : ActionButtonState()
    object Swap : ActionButtonState()
    object SwapUnavailable : ActionButtonState()
    object ReadOnlyWallet : ActionButtonState()
    class Message(val text: String) : ActionButtonState()
}
