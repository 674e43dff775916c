/*
 * Creates the purchase button icon from the owner's layer settings.
 */
package app.peltedor.ui2

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.layout.PeltedorProductLayerItem

class LayerImageFactory(private val context: Context, private val owner: BuyNowView) : () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            // Layer values are read once, here, so later changes to layer do not update this view.
            setImageResource(PeltedorProductLayerItem.androidDrawableResId(owner.layer.bottomSheetPurchaseButtonIcon))
            scaleType = ImageView.ScaleType.FIT_XY
            // SRC_IN applies the button text color wherever the drawable is opaque, so the icon
            // matches the label color.
            setColorFilter(owner.layer.bottomSheetPurchaseButtonTextColor.colorInt, PorterDuff.Mode.SRC_IN)
            visibility = if (owner.layer.isBottomSheetPurchaseButtonIconVisible) View.VISIBLE else View.GONE
        }
    }
}
