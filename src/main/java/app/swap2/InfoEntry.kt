package app.swap2

/**
 * A row of the swap screen's list under the pickers (NewSwapUiState.infoEntries): the quote cell
 * ([ui.cells.WalletItem]), the slippage, fee and price rows ([ui.cells.ChipItem], [app.diff.FeeItem]).
 */
typealias InfoEntry = Any
