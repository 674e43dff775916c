package app.swap2

/**
 * Wrapper for a wallet address string.
 *
 * @property address The wallet address string
 */
class WalletAddress(val address: String)
