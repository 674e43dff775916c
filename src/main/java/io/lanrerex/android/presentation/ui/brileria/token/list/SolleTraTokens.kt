package io.lanrerex.android.presentation.ui.brileria.token.list

import ui.cells.TokenCell

/** The ticker of a buy list row, which its amount line shows (the search matches it). */
internal val TokenCell.Amounts.symbol: String get() = amountStr.toString()

/** The list's reload after an error: loading, then the tokens or the error again. */
suspend fun loadTokenList(viewModel: SolleTraViewModel) {
    viewModel.tokenListState.emit(ViewState.Loading)
    try {
        viewModel.tokenListState.emit(viewModel.loadTokens())
    } catch (e: Exception) {
        viewModel.tokenListState.emit(ViewState.Error)
    }
}
