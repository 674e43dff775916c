package app.terms

import android.os.Build
import android.text.style.BulletSpan
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

/**
 * Bullets with a radius, which BulletSpan takes from API 28 on.
 */
object BulletSpanFactory {

    @RequiresApi(Build.VERSION_CODES.P)
    fun create(gapWidth: Int, @ColorInt color: Int, bulletRadius: Int) = BulletSpan(gapWidth, color, bulletRadius)
}
