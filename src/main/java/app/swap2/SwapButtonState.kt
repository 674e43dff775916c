/*
 * Closed set of swap button states. Only Error carries data, its message text; every other state
 * is a singleton object.
 */
package app.swap2

sealed class SwapButtonState {
    object Unavailable : SwapButtonState()
    object NoBalance : SwapButtonState()
    object Loading : SwapButtonState()
    data class Error(val message: String) : SwapButtonState()
    object Ready : SwapButtonState()
    object Hidden : SwapButtonState()
    object WarningVisible : SwapButtonState()
    object WarningHidden : SwapButtonState()
    object NoWallet : SwapButtonState()
    object Disabled : SwapButtonState()
}
