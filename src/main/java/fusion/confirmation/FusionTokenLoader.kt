package fusion.confirmation

/**
 * Класс отвечает за получение токенов обмена.
 */

internal class FusionTokenLoader(
    private val viewModel: FusionConfirmationViewModel
) {
    /**
     * Получает токены [TokenModel] по их адресам.
     */

    suspend fun loadTokens() {
        val network = viewModel.appSettingsRepository.getNetworkConfig()
        viewModel.fromToken = viewModel.getTokenUseCase.queryTokens(network, viewModel.quote.fromTokenAddress)
        viewModel.toToken = viewModel.getTokenUseCase.queryTokens(network, viewModel.quote.toTokenAddress)
        // Refresh starts only after both tokens are assigned, so it never runs with either token
        // unset.
        viewModel.estimateSwap()
    }
}
