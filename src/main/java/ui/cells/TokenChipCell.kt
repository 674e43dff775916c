/*
 * A chip item for a token. Any two TokenChipCells count as the same item, and their contents
 * differ when any field differs.
 */
package ui.cells

import io.lanrerex.android.data.model.Image

data class TokenChipCell(
    override val text: String,
    override val image: Image,
    val chainId: Int,
    val tokenAddress: String,
    val tokenName: String,
) : DiffItem(text, image) {

    override fun areItemTheSame(oldItem: Any?): Boolean {
        return oldItem is TokenChipCell
    }

    /**
     * The cast assumes areItemTheSame already passed; any other type throws ClassCastException.
     */
    override fun areContentsTheSame(oldItem: Any?): Boolean {
        return this == oldItem as TokenChipCell
    }

}
