package ui.cells

import android.graphics.drawable.Drawable
import app.diff.ItemDiffer
import io.lanrerex.android.data.wallets.api.model.WalletData

data class WalletCell(
    val data: WalletData,
    val amount: CharSequence? = null,
    val areRestrictedWalletsClickable: Boolean = false,
    val isSelected: Boolean? = null,
    var isEditMode: Boolean = false,
    val endIcon: Drawable? = null,
    val shimmer: Boolean = false,
) : ItemDiffer {

    /**
     * Identity is the wallet id, so amount or selection changes update the row in place.
     */
    override fun areItemTheSame(newItem: Any?): Boolean =
        newItem is WalletCell && data.id == newItem.data.id

    override fun areContentsTheSame(newItem: Any?): Boolean = newItem == this

    /**
     * Only an edit-mode change yields a payload; any other difference triggers a full rebind.
     */
    override fun getChangePayload(newItem: Any?): Any? =
        if (newItem is WalletCell && isEditMode != newItem.isEditMode) {
            ToggleState(isEditMode = newItem.isEditMode)
        } else null
}
