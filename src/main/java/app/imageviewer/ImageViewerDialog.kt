/*
 * Shows an image full-screen over the given background, animating it from a source ImageView's
 * screen position into a centered fit and back. onCreate shows a bitmap-backed rounded copy of the
 * source drawable. applyInsets then records the bar insets, fills the matrices through fitDrawable
 * and reveals the image. show runs a fade-in whose end loads the full image through
 * ImageLoadCallback, and dismiss fades out before really dismissing. FadeUpdateListener reads
 * scaleMatrix, fitMatrix and background on every frame; both matrices are identity until
 * fitDrawable fills them.
 */
package app.imageviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import app.animation.MatrixEvaluator
import app.common.ext.WindowUtils
import app.common.ext.getCompatColor
import app.common.ext.getDimension2
import app.common.ext.getScreenHeight
import app.common.ext.getScreenWidth
import app.common.ext.setClickListener
import app.common.ext.setImage
import app.graphics.RasterizableDrawable
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.utils.drawable.RoundRectOutlineDrawable

class ImageViewerDialog(
    context: Context,
    val image: Image,
    val sourceView: ImageView,
    val sourceTop: Int,
    val cornerRadius: Float,
    background: GradientDrawable,
    val lightStatusBarOverride: Boolean?,
    val lightNavigationBarOverride: Boolean?
) : BaseDialog(context, R.style.BaseDialogTheme) {

    val background: Drawable = background

    lateinit var rootView: View

    lateinit var imageView: ImageView

    lateinit var closeView: ImageView

    /**
     * Set in applyInsets and read by fitDrawable, and 0 until the first insets arrive. topOffset
     * is the top plus the bottom bar inset, added to the screen height.
     */
    var topInset: Int = 0

    var topOffset: Int = 0

    val matrixEvaluator = MatrixEvaluator()

    val scaleMatrix = Matrix()

    val fitMatrix = Matrix()

    var animator: ValueAnimator? = null

    val animated = true

    /**
     * Copy of the source drawable with cornerRadius applied. A RasterizableDrawable is first drawn
     * into an ARGB_8888 bitmap of its intrinsic size, which must be positive because createBitmap
     * rejects zero sizes. It is null when the source shows no drawable.
     */
    val roundedDrawable: RoundRectOutlineDrawable? = sourceView.drawable
        ?.let {
            if (it is RasterizableDrawable) {
                val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                it.draw(Canvas(bitmap))
                BitmapDrawable(context.resources, bitmap)
            } else it
        }
        ?.let { RoundRectOutlineDrawable(it).apply { radius = cornerRadius } }

    override fun applyInsets(insets: WindowInsetsCompat) {
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        topInset = inset.top
        topOffset = topInset + inset.bottom

        (closeView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = topInset + context.getDimension2(R.dimen.space_4).toInt()
        }

        closeView.requestLayout()

        // Both matrices are recomputed here because the insets change the fit area and the source
        // offset. The choice below treats a null animator (fade not started yet) like a running
        // one, so the image starts at the source position.
        fitDrawable(sourceView.drawable)

        // Starts at the source position when animated until the fade ends; the fade then moves it
        // to fitMatrix.
        imageView.imageMatrix = if (animated && animator?.isRunning != false) scaleMatrix else fitMatrix

        imageView.visibility = View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootView = createInflater().inflate(R.layout.dialog_image_viewer, null)

        rootView.background = background

        setContentView(rootView)

        imageView = findViewById(R.id.imageViewerImageView)
        // Stays hidden until applyInsets has computed the matrices.
        imageView.visibility = View.INVISIBLE
        imageView.setImageDrawable(roundedDrawable)

        closeView = findViewById(R.id.imageViewerClose)
        closeView.setClickListener { dismiss() }
    }

    override fun show() {
        // Dialog.show runs onCreate on the first show, so the views exist before animateFade
        // touches closeView.
        super.show()

        val onAnimationDone: () -> Unit = {
            imageView.setImage(image, imageView.drawable, ImageLoadCallback(this))
        }

        if (animated) animateFade(true, onAnimationDone) else onAnimationDone()
    }

    override fun dismiss() {
        // super.dismiss waits for the end of the fade-out, so the window stays up during the
        // animation.
        val onAnimationDone = { super.dismiss() }

        if (animated) animateFade(false, onAnimationDone) else onAnimationDone()
    }

    fun animateFade(fadeIn: Boolean, action: (() -> Unit)?) {
        // Listeners are removed before cancel because cancel still calls onAnimationEnd.
        // Otherwise, a dismiss during the fade-in would also start the image load, and a restarted
        // fade-out would dismiss early.
        animator?.removeAllListeners()
        animator?.cancel()

        animator = ValueAnimator.ofFloat(if (fadeIn) 0f else 1f, if (fadeIn) 1f else 0f)

        animator!!.addUpdateListener(FadeUpdateListener(this, fadeIn))

        animator!!.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                closeView.visibility = View.INVISIBLE

                if (fadeIn) {
                    // Relative luminance of a plain color background
                    val isBackgroundLight = background.let {
                        if (it is ColorDrawable) {
                            val color = it.color
                            Color.blue(color) / 255f * 0.0722f +
                                (Color.green(color) / 255f * 0.7152f + Color.red(color) / 255f * 0.2126f) > 0.75f
                        } else false
                    }

                    val lightStatusBar = lightStatusBarOverride ?: isBackgroundLight
                    val lightNavigationBar = lightNavigationBarOverride ?: isBackgroundLight

                    window?.run {
                        WindowUtils.setLightNavigationBarIcons(this, lightNavigationBar)
                        WindowUtils.setLightStatusBarIcons(this, lightStatusBar)
                    }

                    val tintColor = context.getCompatColor(
                        if (lightStatusBar) R.color.text_icons_main_light
                        else R.color.text_icons_main_dark
                    )

                    closeView.imageTintList = ColorStateList.valueOf(tintColor)
                } else {
                    // Closing swaps the loaded image back to the source copy and refits to it, so
                    // the reverse animation ends on what the source view shows.
                    imageView.setImageDrawable(roundedDrawable)

                    fitDrawable(roundedDrawable)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                closeView.visibility = if (fadeIn) View.VISIBLE else View.INVISIBLE

                action?.invoke()
            }
        })

        animator!!.duration = 300

        animator!!.start()
    }

    /**
     * Fills scaleMatrix with the source view's scale and screen position, and fitMatrix with the
     * whole drawable fitted to the screen at its own aspect ratio. A drawable at least as wide as
     * the screen ratio fits the width and is centered vertically; any other drawable fits the
     * height and is centered horizontally. For example, a 2000x1000 drawable on a 1080-wide screen
     * whose height plus topOffset is 2340 fits the width: scale 1080/2000 = 0.54 and y offset
     * (2340 - 540) / 2 = 900. A 300-wide source gives a start scale of 0.15.
     */
    fun fitDrawable(drawable: Drawable?) {
        if (drawable == null) return

        val screenHeight = context.getScreenHeight() + topOffset
        val screenWidth = context.getScreenWidth()

        val ratioW = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
        val ratioS = screenWidth.toFloat() / screenHeight.toFloat()
        val ratioFitIt = ratioW >= ratioS

        val scaleXFrom = if (ratioFitIt) {
            sourceView.width.toFloat() / drawable.intrinsicWidth.toFloat()
        } else {
            sourceView.height.toFloat() / drawable.intrinsicHeight.toFloat()
        }

        val scaleYFrom = scaleXFrom

        val translateXFrom = 0f
        val translateYFrom = 0f

        val scaleXMatch = if (ratioFitIt) {
            screenWidth.toFloat() / drawable.intrinsicWidth.toFloat()
        } else {
            screenHeight.toFloat() / drawable.intrinsicHeight.toFloat()
        }

        val scaleYMatch = scaleXMatch

        val translateXMatch = if (ratioFitIt) {
            0f
        } else {
            (screenWidth - drawable.intrinsicWidth.toFloat() * scaleXMatch) * 0.5f
        }

        val translateYMatch = if (ratioFitIt) {
            (screenHeight - drawable.intrinsicHeight.toFloat() * scaleYMatch) * 0.5f
        } else {
            0f
        }

        val location = IntArray(2)

        sourceView.getLocationOnScreen(location)

        scaleMatrix.run {
            reset()

            setScale(scaleXFrom, scaleYFrom)

            // Shifts the start up by sourceTop minus topInset: at screen y 800, with sourceTop 100
            // and topInset 60, the image starts at 760.
            postTranslate(
                translateXFrom + location[0].toFloat(),
                translateYFrom + location[1].toFloat() - (sourceTop - topInset)
            )
        }

        fitMatrix.run {
            reset()

            setScale(scaleXMatch, scaleYMatch)

            postTranslate(translateXMatch, translateYMatch)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
