/*
 * Stores the chosen slippage mode in the swap settings; for custom mode it first computes the
 * auto-mode slippage and navigates with a message built from it.
 */
package app.slippage

import app.gas.GasScope
import app.settings4.GasSettingsMode

suspend fun SlippageOptionsViewModel.setSlippage(slippageMode: GasSettingsMode) {
    when (slippageMode) {
        // Auto does nothing here and falls through to the store below.
        GasSettingsMode.AUTO -> {}
        GasSettingsMode.CUSTOM -> {
            // Custom mode opens its screen with the slippage calculated for auto mode
            val autoSlippage = quoteRepository.firstSlippageOrNull(
                GasSettingsMode.AUTO,
                arguments.quoteQueryData,
                gasFeeRepository.getGasFee(GasScope.SWAP, appSettingsRepository.getNetworkConfig())!!,
                arguments.gasLimit,
                arguments.autoK,
            )

            // Throws if the auto slippage or its value is null, and a null gas fee throws above,
            // so either way the mode is never stored.
            navigate(messageFormatter.createSimpleMessage(autoSlippage?.value!!))

            swapSettingsRepository.setSlippage(slippageMode)

            return
        }
    }

    swapSettingsRepository.setSlippage(slippageMode)
}
