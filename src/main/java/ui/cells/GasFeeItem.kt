package ui.cells

/**
 * A row of the fee list sheet: a fee preset with its wait, its price in gwei ([fee]) and in fiat
 * ([subFee]; both null until priced). [sortKey] identifies the preset in clicks.
 */
data class GasFeeItem(
    val sortKey: Int,
    val icon: Int,
    val title: String,
    val eta: String?,
    val fee: String?,
    val subFee: String?,
    val selected: Boolean,
)
