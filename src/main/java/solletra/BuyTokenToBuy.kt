package solletra

import app.di2.Navigator
import cells.BuyTokenCell
import io.lanrerex.android.brileria.model.BuyCryptoModel
import io.lanrerex.android.presentation.ui.brileria.token.list.SolleTraViewModel

/** A tap on a buy list row: opens buying that token in the row's default fiat currency (nothing when that currency is unknown). */
suspend fun buyTokenToBuy(cell: BuyTokenCell, viewModel: SolleTraViewModel) {
    val fiat = viewModel.buyFiatRepository.getFiatMetadata(cell.customData as? String ?: return) ?: return
    val token = BuyCryptoModel(cell.name.toString(), cell.image.shortName, cell.image.logoUrl, cell.chainId, cell.address, fiat)
    viewModel.navigate(Navigator().toBuy(token))
}
