package app.walletconnect.request

/**
 * A dApp request in a form the wallet does not understand.
 */
class WalletConnectException(message: String, cause: Throwable) : Exception(message, cause)
