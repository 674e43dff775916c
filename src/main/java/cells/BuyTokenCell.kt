package cells

/** A row of the buy list (SolleTraViewModel): the app's token cell, whose amount line shows the token's ticker. */
typealias BuyTokenCell = ui.cells.TokenCell
