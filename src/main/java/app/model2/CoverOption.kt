package app.model2

import androidx.annotation.DrawableRes

/**
 * One selectable wallet cover: its drawable, the alternate (small) drawable shown in its place,
 * and the gradient colors that go with it, if any.
 */
class CoverOption(
    @DrawableRes val drawableRes: Int,
    @DrawableRes val alternateDrawableRes: Int = drawableRes,
    val colors: IntArray? = null
)
