package solletra

import app.network.NetworkConfig
import app.brileria.ui.BuyTokenDataUseCaseImpl
import io.lanrerex.android.presentation.ui.brileria.token.list.SolleTraViewModel
import ui.cells.TokenItem

suspend fun SolleTraViewModel.toBuy(buyToken: TokenItem) {
    val chain = NetworkConfig.getByChainId(buyToken.chainId)
    // Stops without navigating when no crypto currency matches this chain and address; the cast
    // throws if the repository is another implementation.
    val cryptoModel = (chainRepository as BuyTokenDataUseCaseImpl).getCryptoCurrency(chain, buyToken.address)
        ?: return
    navigate(priceRepository.toDirections(cryptoModel))
}
