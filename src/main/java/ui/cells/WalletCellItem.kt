/*
 * Wallet row model that tells a differ how to compare rows.
 */
package ui.cells

import android.graphics.drawable.Drawable
import app.diff.ItemDiffer
import io.lanrerex.android.data.wallets.api.model.WalletData

/**
 * isEditMode is the only mutable field and counts in equals, so changing it in place changes how
 * this item compares.
 */
data class WalletCellItem(
    val data: WalletData,
    val amount: CharSequence? = null,
    val areRestrictedWalletsClickable: Boolean = false,
    val isSelected: Boolean? = null,
    var isEditMode: Boolean = false,
    val endIcon: Drawable? = null,
    val shimmer: Boolean = false,
) : ItemDiffer {

    /**
     * Two rows are the same item when both are wallet cells with equal wallet ids, whatever their
     * other fields.
     */
    override fun areItemTheSame(newItem: Any?): Boolean =
        newItem is WalletCellItem && data.id == newItem.data.id

    /**
     * Contents use data-class equality over all constructor fields, and endIcon is compared with
     * the Drawable's own equals.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean = newItem == this

    /**
     * For example, edit mode false becoming true returns ToggleState(true); any other difference,
     * or equal edit modes, returns null.
     */
    override fun getChangePayload(newItem: Any?): Any? =
        if (newItem is WalletCellItem && isEditMode != newItem.isEditMode) {
            ToggleState(newItem.isEditMode)
        } else null
}
