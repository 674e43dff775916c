package app.navigation

/**
 * Where the hidden tokens list goes from a token's menu (implemented by app.di2.TokenNavigatorImpl).
 */
interface TokenNavigator {
    fun close()

    fun openSwap()

    fun openSend(chainId: Int, zeroInitialToken: String)

    fun openDeleteCustomToken(chainId: Int, address: String)

    fun openTokenHistory(chainId: Int, address: String, hasHistory: Boolean)
}
