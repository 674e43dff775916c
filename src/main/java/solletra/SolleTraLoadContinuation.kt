package solletra

import io.lanrerex.android.data.model.buy.FiatAggregationToken
import io.lanrerex.android.presentation.ui.brileria.token.list.SolleTraViewModel
import ui.cells.TokenItem

suspend fun SolleTraViewModel.loadTokenItems(tokens: List<FiatAggregationToken>): List<TokenItem> {
    // Tokens the mapper returns null for are dropped, so the result can be shorter than the input
    // while keeping its order.
    return tokens.mapNotNull { token ->
        assetRepository.map(token)
    }
}
