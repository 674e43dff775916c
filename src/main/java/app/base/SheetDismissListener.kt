package app.base

import android.content.DialogInterface
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment

/**
 * Written from its callers (the NFT details' media viewers): when the viewer opened over the
 * screen is dismissed, runs [onDismissAction] and lets go of the screen's [NftDetailsFragment.activeDialog].
 */
internal class SheetDismissListener(
    private val onDismissAction: (() -> Unit)?,
    private val fragment: NftDetailsFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        onDismissAction?.invoke()
        fragment.activeDialog = null
    }
}
