package app.analytics2

/**
 * Refreshes the portfolio for one wallet unless that wallet is ignored.
 */
class PollingCheckLambda(val `this$0`: PollingViewModel, val `$walletAddress2`: String, val `$preloadedTokenLists`: List<Int>) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        if (`this$0`.walletsRepository.isIgnored(`$walletAddress2`)) {
            return
        }
        `this$0`.portfolioRepository.update(`$walletAddress2`)
    }
}
