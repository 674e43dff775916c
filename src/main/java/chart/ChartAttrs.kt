package chart

import io.lanrerex.android.R

/**
 * The attribute sets of the ratio views. Each reads the view ratio at index 0 and whether it is
 * taken from the width at index 1: the same pair as RatioImageView's set.
 */
object ChartAttrs {
    @JvmField
    val ratioFrameLayout: IntArray = R.styleable.RatioImageView

    @JvmField
    val ratioLinearLayout: IntArray = R.styleable.RatioImageView

    @JvmField
    val ratioTextureView: IntArray = R.styleable.RatioImageView

    @JvmField
    val ratioView: IntArray = R.styleable.RatioImageView
}
