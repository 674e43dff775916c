package fusion.confirmation

/**
 * Класс отвечает за получение токенов обмена.
 */

class FusionTokenLoader(
    private val viewModel: FusionConfirmationViewModel
) {
    /**
     * Получает токены [TokenModel] по их адресам.
     */

    suspend fun loadTokens() {
        viewModel.fromToken = viewModel.tokenUseCase.queryTokens(viewModel.quote.fromTokenAddress)
        viewModel.toToken = viewModel.tokenUseCase.queryTokens(viewModel.quote.toTokenAddress)
        // Refresh starts only after both tokens are assigned, so it never runs with either token
        // unset.
        viewModel.startRefresh()
    }
}
