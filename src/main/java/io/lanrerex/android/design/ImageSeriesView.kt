package io.lanrerex.android.design

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.ext.setImage
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image

/**
 * A row of small images side by side (a token's network badges, hidden assets' icons), each
 * [setDrawableSize] pixels square; written from its callers (the token cell and the list rows).
 */
class ImageSeriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var drawableSize = 0

    private var offsetFactor = 0f

    init {
        orientation = HORIZONTAL
    }

    fun setDrawableSize(size: Int) {
        drawableSize = size
        for (i in 0 until childCount) getChildAt(i).layoutParams = LayoutParams(size, size)
    }

    /** Shows one image view per image, in the list's order. */
    fun setImageList(images: List<Image>) {
        removeAllViews()
        images.forEach { image ->
            val view = ImageView(context)
            if (drawableSize > 0) view.layoutParams = LayoutParams(drawableSize, drawableSize)
            view.setImage(image, animate = false)
            addView(view)
        }
    }

    /** Each image after the first overlaps the one before by this share of its size. */
    fun setImageOffsetFactor(factor: Float) {
        offsetFactor = factor
    }

    /** Shows the tokens' logos from the [start]th on, overlapping by the offset factor. */
    fun setImages(start: Int, images: List<TokenImage>) {
        setImageList(images.drop(start).map { Image.ofUrl(it.logoUrl) })
        for (i in 1 until childCount) (getChildAt(i).layoutParams as? MarginLayoutParams)?.marginStart = -(drawableSize * offsetFactor).toInt()
    }
}
