package app.drawable

import android.content.Context
import android.graphics.drawable.DrawableWrapper
import androidx.annotation.DrawableRes

/**
 * A list icon (a currency's or a language's flag) shown at the size of the row's text.
 */
class IconInfo(
    context: Context,
    @DrawableRes iconRes: Int,
    private val size: Float,
) : DrawableWrapper(context.getDrawable(iconRes)) {

    override fun getIntrinsicWidth(): Int = size.toInt()

    override fun getIntrinsicHeight(): Int = size.toInt()
}
