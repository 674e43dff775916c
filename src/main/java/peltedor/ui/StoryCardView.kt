/*
 * Shows an image in a rounded card with a drawn border, sized from the screen width. setupView
 * first fetches the bitmap only to learn its aspect ratio. Then, on the UI thread, it adds the
 * image and border views at the derived size and starts the real load. The three child views are
 * lazy and reused, so clear must run before setupView is called again, or adding the already
 * attached card would throw.
 */
package peltedor.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.errors.ShapeDrawables
import ha.l_2
import util.ScreenMetrics
import views.RoundedCardView
import com.bumptech.glide.request.FutureTarget

internal class StoryCardView(context: Context) : FrameLayout(context) {

    private val cardView: Lazy<RoundedCardView> = lazy {
        RoundedCardView(context).apply {
            cardElevation = 0f
        }
    }

    private val imageView: Lazy<ImageView> = lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    private val imageBorder: Lazy<View> = lazy {
        View(context)
    }

    var request: FutureTarget<Bitmap>? = null

    fun clear() {
        com.bumptech.glide.Glide.with(context.applicationContext).clear(imageView.value)
        com.bumptech.glide.Glide.with(context.applicationContext).clear(request)
        cardView.value.removeAllViews()
        removeAllViews()
    }

    fun setupView(resource: String) {
        // This is 43.5% of screen width, so 1080 px gives 469. Despite its name, it sets the
        // card's fixed height.
        val width = (ScreenMetrics.bounds().width() * 0.435).toInt()

        val radius = (width * 0.065f).toInt().toFloat()
        cardView.value.radius = radius * 1.1f
        imageBorder.value.background =
            ShapeDrawables.create(this, 0, radius, Color.parseColor("#EEEEEE"), (width * 0.01f).toInt(), 1)

        addView(
            cardView.value,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width).apply {
                gravity = Gravity.CENTER
            }
        )

        request = com.bumptech.glide.Glide
            .with(context.applicationContext)
            .asBitmap()
            .load(resource)
            .listener(ImageSizeListener { ratio ->
                post {
                    // The ratio is height over width, so dividing the fixed side by it keeps the
                    // bitmap's shape. With 469 and a ratio of 1.5, the image is 312 px wide. With
                    // no ratio, it is square.
                    val height = if (ratio != null) (width / ratio).toInt() else width
                    cardView.value.addView(imageView.value, LayoutParams(height, width))
                    cardView.value.addView(imageBorder.value, LayoutParams(height, width))

                    // The full image is loaded only once both views are attached at their final
                    // size.
                    loadImage(resource)
                }
            })
            .submit()
    }

    private fun loadImage(resource: String) {
        com.bumptech.glide.Glide
            .with(context.applicationContext)
            .load(resource)
            .diskCacheStrategy(l_2.a).into(imageView.value)
    }
}
