package allenix

/**
 * Callbacks of the WalletConnect approve screen: both get the dApp's redirect URL, which the
 * screen opens after the session was approved or rejected.
 */
typealias AppToAppSuccessCallback = (String) -> Unit

typealias RejectNavigateCallback = (String) -> Unit
