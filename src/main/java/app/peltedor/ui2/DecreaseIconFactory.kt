/*
 * Creates the quantity-decrease icon, stretched with FIT_XY.
 */
package app.peltedor.ui2

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import io.lanrerex.android.R

class DecreaseIconFactory(private val context: Context, private val owner: BuyNowView) : () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_decrease_icon)
            scaleType = ImageView.ScaleType.FIT_XY
            // The icon starts disabled and dimmed to 0.3 alpha. A disabled view does not perform
            // clicks, so the decrement listener fires only once the icon is enabled.
            isEnabled = false
            alpha = 0.3f
            setOnClickListener(QuantityClickListener(0, owner))
        }
    }
}
