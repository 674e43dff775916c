package app.analytics2

/**
 * Refreshes the portfolio for one wallet unless that wallet is ignored.
 */
internal class PollingCheckLambda(val `this$0`: PollingViewModel, val `$walletAddress2`: String, val `$preloadedTokenLists`: List<Int>) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        if (`this$0`.walletsRepository.isWalletRestricted(`$walletAddress2`)) {
            return
        }
        `this$0`.portfolioRepository.refreshTokenPnl(`$walletAddress2`)
    }
}
