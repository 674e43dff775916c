/*
 * Builds the raw swap call for a quote. On the IO dispatcher it reads the current swap settings
 * and asks the slippage calculator for a slippage string. It then parses that string to a Float
 * and passes it, with the quote, gas fee and addresses, to the repository.
 */
package app.swap

import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.remote.response.swap.RawSwap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import network.Network
import preferences.SwapSettings
import repository.SwapRepository
import app.settings3.SwapSettingsRepository

class SwapCallDataUseCaseImpl(
    private val swapRepository: SwapRepository,
    private val swapSettingsRepository: SwapSettingsRepository,
    callDataBuilder: SlippageCalculatorImpl
) : SwapCallDataUseCase {

    private val callDataBuilder: SlippageCalculator = callDataBuilder

    override suspend fun invoke(
        quoteQueryData: QuoteQueryData,
        gasFee: GasFee,
        account: Network,
        fromWalletAddress: String,
        fromTokenAddress: String,
        toTokenAddress: String
    ): RawSwap {
        return withContext(Dispatchers.IO) {
            // first() takes one settings snapshot and stops collecting, so later settings changes
            // do not affect a call already in progress.
            val settings: SwapSettings = this@SwapCallDataUseCaseImpl.swapSettingsRepository.settingsFlow().first()
            val value = callDataBuilder.getSlippage(
                settings,
                quoteQueryData,
                gasFee,
                fromTokenAddress,
                null
            )?.value
            // A null slippage and a string that does not parse as a float both throw the same
            // message; for example, "0.5" becomes 0.5f, while "abc" throws.
            if (value == null) {
                throw Exception("failed to receive slippage")
            }
            val parseFloat: Float? = value.toFloatOrNull()
            return@withContext if (parseFloat != null) {
                swapRepository.fetchQuoteWithSlippage(
                    account,
                    quoteQueryData,
                    gasFee,
                    fromWalletAddress,
                    parseFloat,
                    toTokenAddress
                )
            }
            else {
                throw Exception("failed to receive slippage")
            }
        }
    }
}
