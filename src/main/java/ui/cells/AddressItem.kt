/*
 * A diffable list item carrying a safety state, token images and a position.
 */
package ui.cells

import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.tokens.api.model.TokenDetailsSafetyState
import app.diff.ItemDiffer

internal class AddressItem(
    val state: TokenDetailsSafetyState,
    val images: List<TokenImage>,
    val position: Int,
) : ItemDiffer {
    /**
     * Identity ignores position; items match when their state and image lists are equal.
     */
    override fun areItemTheSame(other: Any?): Boolean {
        return other is AddressItem
            && other.state == state
            && other.images == images
    }

    override fun areContentsTheSame(other: Any?): Boolean = this == other

    override fun getChangePayload(other: Any?): Any? = null
}
