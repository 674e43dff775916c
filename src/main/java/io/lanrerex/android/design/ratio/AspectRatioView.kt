package io.lanrerex.android.design.ratio

import android.view.View

/**
 * A view that keeps an aspect ratio (width / height); a null [ratio] measures the view normally.
 */
interface AspectRatioView {
    var ratio: Float?

    /**
     * True: the height follows the width; false: the width follows the height; the measuring
     * below picks the larger side when it is given null.
     */
    var ratioFromWidth: Boolean

    object RatioMeasure {
        @JvmStatic
        fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int, ratio: Float, fromWidth: Boolean?): Pair<Int, Int> {
            var originalWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            var originalHeight = View.MeasureSpec.getSize(heightMeasureSpec)

            if (fromWidth ?: (originalWidth > originalHeight)) {
                originalHeight = (originalWidth / ratio).toInt()
            } else {
                originalWidth = (originalHeight * ratio).toInt()
            }

            return Pair(
                View.MeasureSpec.makeMeasureSpec(originalWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(originalHeight, View.MeasureSpec.EXACTLY)
            )
        }
    }
}
