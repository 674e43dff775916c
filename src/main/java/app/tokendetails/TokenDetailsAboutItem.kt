/*
 * Holds one about row's display data and tells list diffing how to compare rows. Identity is the
 * token address; any other field change counts as changed content.
 */
package app.tokendetails

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import app.diff.ItemDiffer
import io.lanrerex.android.data.entities.token.TokenImage

internal data class TokenDetailsAboutItem(
    val address: String,
    val name: String,
    val tokenImage: TokenImage,
    @StyleRes val textAppearance: Int,
    val gravity: Int,
    @ColorInt val backgroundColor: Int? = null
) : ItemDiffer {
    /**
     * Two rows with the same address but a different name or color are one item with changed
     * contents, so the row is updated rather than replaced.
     */
    override fun areItemTheSame(other: Any?): Boolean = other is TokenDetailsAboutItem && other.address.equals(address)

    override fun areContentsTheSame(other: Any?): Boolean = this == other

    override fun getChangePayload(other: Any?): Any? = null
}
