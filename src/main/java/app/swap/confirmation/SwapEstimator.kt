package app.swap.confirmation

import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.delay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwapEstimator(
    private val viewModel: SwapConfirmationViewModel,
    private val fee: GasFee
) {
    suspend fun run() {
        // Shows the items without a swap first, so the list appears while the quote request runs.
        // The rows read the database (the gas fee), so they are built off the main thread.
        val items = withContext(Dispatchers.IO) { viewModel.fillItems(null) }

        viewModel.itemsLiveData.value = AdapterDataState(items)
        val quoteRepository = viewModel.quoteRepository
        val quoteArgs = viewModel.confirmArgs
        val gasLimit = quoteArgs.quoteGasLimit
        val quote = viewModel.quote
        val walletAccount = viewModel.walletAccount
        val address = viewModel.walletAddress
        val refAddress = viewModel.refreshPermit()
        // The swap's slippage is the one its row shows: the setting's, for the quote's gas limit.
        val slippage = viewModel.slippageCalculator.firstSlippageOrNull(
            viewModel.swapSettingsRepository.slippage.value, quote, fee, gasLimit, null
        )?.value?.toFloatOrNull() ?: return
        val rawSwap = quoteRepository.fetchQuoteWithSlippage(
            walletAccount,
            quote, fee,
            address, slippage,
            refAddress
        )

        // Keeps the latest swap on the view model for later steps.
        viewModel.lastSwap = rawSwap

        val swapItems = withContext(Dispatchers.IO) { viewModel.fillItems(rawSwap) }
        viewModel.itemsLiveData.value = ListState(swapItems)

        // The estimate counts as valid for 15 seconds; after that the state becomes
        // QuoteExpiredState unless the job is cancelled first.
        delay(15_000)
        viewModel.itemsLiveData.value = QuoteExpiredState
    }
}
