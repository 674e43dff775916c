/*
 * Gives Lottie a SRC_OVER color filter for each frame, using the configured tint color or, when
 * none is set, the theme's gray text-icon color.
 */
package app.ui.tasks

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.common.ext.resolveThemeColor
import app.refresh.TintArgs
import io.lanrerex.android.R
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback

class TintColorFilterCallback(val params: TintArgs) : LottieValueCallback<Any>() {

    override fun getValue(frameInfo: LottieFrameInfo<Any>): Any {
        // The theme attribute is resolved from the view's context only when color is null, on
        // every call.
        val color = params.color ?: params.view.context.resolveThemeColor(R.attr.text_icons_gray_400)
        return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)
    }
}
