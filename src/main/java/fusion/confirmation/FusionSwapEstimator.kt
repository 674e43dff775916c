package fusion.confirmation

import kotlinx.coroutines.delay

/**
 * Класс, отвечающий за получение котировки на обмен, а также заполнение списка с аргументами обмена.
 */

internal class FusionSwapEstimator(private val viewModel: FusionConfirmationViewModel) {

    /**
     * Метод формирует сначала список с аргументами из заглушек, а затем из настоящих данных,
     * а также получает котировку на обмен, предоставляемую Fusion [FusionQuote].
     */

    suspend fun estimateSwap() {
        // Passing null builds the list before any quote exists, so the screen has content while
        // the request is pending.
        val args = viewModel.fillItems(null)
        viewModel.savedArgsState.value = AdapterContent(args)
        val chain = viewModel.appSettingsRepository.getNetworkConfig()
        val requestQuote = viewModel.quote
        // The permit is resolved before the request because it is sent along with the quote
        // request.
        val permit = viewModel.checkPermit()
        val quote = viewModel.fusionQuoteUseCase.requestQuote(
            requestQuote,
            chain,
            permit
        )
        val data = viewModel.fillItems(quote)
        viewModel.savedArgsState.value = AdapterPlaceholder(data)
        // Котировка показывается 15 секунд, затем состояние сбрасывается
        delay(15000)
        // If the coroutine is cancelled during the delay, this reset never happens.
        viewModel.savedArgsState.value = Reset.INSTANCE
    }
}
