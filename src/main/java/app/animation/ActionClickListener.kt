/*
 * Handles a click in one of two ways, chosen by kind. With kind 0 the target is a TileSwitchItem
 * whose product tag was tapped: it reports a ProductTagClicked reaction and then opens the product
 * tag actions for that item's layer. With any other kind the target is a ScanQrCodeFragment, and
 * its alert group is hidden. The target is cast without a check, so a kind that does not match the
 * target type throws ClassCastException when the click happens.
 */
package app.animation

import android.view.View
import android.widget.FrameLayout
import app.layout.LayerData
import app.layout.PeltedorLayerItem
import app.media.bundle.ReactionType
import app.ui.extensions.changeVisibility
import io.lanrerex.android.databinding.FragmentImportScanQrBinding
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment

class ActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val item = target as TileSwitchItem
                // The start and tap callbacks run only while userInteracted is false. The reaction
                // and the product-tag opening below run on every tap.
                if (!item.userInteracted) {
                    item.onUserInteractionStarted.invoke()
                    item.onUserTapPoint.invoke()
                }
                item.onUserReaction.invoke(
                    ReactionType.ProductTagClicked,
                    item.peltedorLayerItem,
                    null,
                    null,
                    null
                )
                val layerItem: PeltedorLayerItem = item.peltedorLayerItem
                val peltedorLayer: LayerData = item.peltedorLayer
                // The product list comes from the item's layer data, not from the tapped layer
                // item.
                ProductTagActions.open(item, layerItem, peltedorLayer.products, null)
            }
            else -> {
                val fragment = target as ScanQrCodeFragment
                // The flag is set before the view is hidden, so the fragment records the alert as
                // closed even though only its visibility changes here.
                fragment.alertClosed = true
                val alertGroup: FrameLayout = (fragment.binding as FragmentImportScanQrBinding).alertGroup
                alertGroup.changeVisibility(false)
            }
        }
    }
}
