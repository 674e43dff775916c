/*
 * Creates a BuyNowView from the owner's config and layer.
 */
package app.peltedor.ui2

import android.content.Context
import android.view.View

class BuyNowViewFactory(private val context: Context, private val owner: WarmUpAlroNixCoroutine) : () -> View {
    override fun invoke(): View {
        val config = owner.config
        val layer = owner.layer
        return BuyNowView(context, config, layer).apply {
            // The click action receives both the new view and the owner.
            onBuyNowClick = BuyNowClickAction(this, owner)
        }
    }
}
