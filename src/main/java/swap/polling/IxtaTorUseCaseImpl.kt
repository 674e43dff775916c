package swap.polling

import app.data.QuoteDataSource
import app.gas3.SelectedGasPriceUseCaseImpl
import app.transaction2.GasFeeSource

class IxtaTorUseCaseImpl(
    selectedGas: SelectedGasPriceUseCaseImpl,
    val swapRepository: QuoteDataSource
) : KeyCellClickHandler {
    /**
     * Exposes the selected gas price use case as the gas fee source used when polling quotes.
     */
    val gateway: GasFeeSource = selectedGas
}
