/*
 * Click handler whose action depends on kind: 0 copies a promo code to the clipboard and reports
 * the copy, and any other value opens this app's system settings page. target must match the kind,
 * or the cast throws ClassCastException.
 */
package app.animation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.layout.PromoCodeLayer
import app.media.bundle.ReactionType
import app.news.catalog.ClipboardUtil
import io.lanrerex.android.presentation.ui.ledger.LedgerStateFragment

internal class ActionClickListener2(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val promoCodeView = target as PromoCodeView
                val context: Context = promoCodeView.context
                val promoCodeLayer: PromoCodeLayer = promoCodeView.peltedorLayer
                val promoCode: String = promoCodeLayer.code
                ClipboardUtil.copy(context, "promoCode", promoCode)

                // The menu closes before the reaction callback fires. The callback gets the layer
                // item and the value that item's own resolver returns for Int.MIN_VALUE.
                promoCodeView.hideMenu()
                promoCodeView.onUserReaction.invoke(
                    ReactionType.PromoCodeCopied,
                    promoCodeView.peltedorLayerItem,
                    promoCodeView.peltedorLayerItem.let { it.resolver.resolve(it, Int.MIN_VALUE) },
                    null,
                    null
                )
            }
            else -> {
                val fragment = target as LedgerStateFragment
                val context: Context = fragment.requireContext()
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package URI limits the details screen to this app's own package name.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        }
    }
}
