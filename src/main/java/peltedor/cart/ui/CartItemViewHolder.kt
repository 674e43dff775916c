/*
 * Builds one cart row entirely in code and keeps that row's state. The row is a horizontal layout
 * holding an image, a column of four text views, a spacer, and a decrease/quantity/increase
 * control group. Each child comes from a small factory class used as a lazy initializer, and the
 * init block creates them all by adding them to the hierarchy. The bound cartItem and the
 * onUpdateCart callback are read by the button listeners, which block the buttons through
 * setLoadingState before asking for a cart update. Assigning quantity refreshes the shown number
 * and the decrease button.
 */
package peltedor.cart.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fentavio.peltedor.data.managers.product.STRCartItem

import io.lanrerex.android.R

import kotlin.properties.Delegates

internal class CartItemViewHolder(val rootView: ConstraintLayout) : RecyclerView.ViewHolder(rootView) {
    // PRICE TEXT VIEW
    class StrikeThroughPriceFactory(private val context: Context) : () -> AppCompatTextView {
        override fun invoke(): AppCompatTextView {
            return createStrikeThroughPriceTextView(context = context)
        }
    }
    /**
     * Not created at declaration; it is first touched when constructViewHierarchy runs during
     * init.
     */
    internal val strikeThroughPriceTextView by lazy(StrikeThroughPriceFactory(rootView.context))

    class TitleTextViewFactory(private val context: Context) : () -> AppCompatTextView {
        override fun invoke(): AppCompatTextView {
            return createTitleTextView(context = context)
        }
    }
    internal val titleTextView by lazy(TitleTextViewFactory(rootView.context))
    /**
     * Receives the holder so that the created button's listener can read cartItem and onUpdateCart
     * at click time, not at creation.
     */
    class DecreaseButtonFactory(
        private val context: Context,
        private val holder: CartItemViewHolder
    ) : () -> AppCompatImageView {
        override fun invoke(): AppCompatImageView {
            return createDecrementButton(context = context, holder = holder)
        }
    }

    class IncreaseButtonFactory(
        private val context: Context,
        private val holder: CartItemViewHolder
    ) : () -> AppCompatImageView {
        override fun invoke(): AppCompatImageView {
            return createIncrementButton(context = context, holder = holder)
        }
    }
    /**
     * Each holder owns its own pair of buttons. Their listeners keep this holder as their target,
     * so binding a new item to the holder changes what a later click sends.
     */
    internal val decreaseButton by lazy(DecreaseButtonFactory(rootView.context, this))
    internal val increaseButton by lazy(IncreaseButtonFactory(rootView.context, this))
    /**
     * The quantity view reads holder.quantity when it is built. Its observable delegate is set up
     * before init runs, so the view starts by showing 0.
     */
    class QuantityTextViewFactory(
        private val context: Context,
        private val holder: CartItemViewHolder
    ) : () -> TextView {
        override fun invoke(): TextView {
            return createQuantityTextView(context = context, holder = holder)
        }
    }

    internal val quantityTextView by lazy(QuantityTextViewFactory(rootView.context, this))
    /**
     * The initial 0 does not run the observer. Every later assignment does, even one that repeats
     * the same value, and it writes the text and updates the decrease button. Example: setting 2
     * shows "2", enables decrease and makes it fully opaque; setting 0 disables it and dims it to
     * 0.3.
     */
    var quantity: Int by Delegates.observable(0) { _, _, newValue ->
        quantityTextView.text = newValue.toString()
        decreaseButton.apply {
            isEnabled = newValue > 0
            alpha = if (newValue > 0) 1f else 0.3f
        }
    }

    // GRAY TEXT VIEW
    class GrayTextViewFactory(private val context: Context) : () -> AppCompatTextView {
        override fun invoke(): AppCompatTextView {
            return createGrayTextView(context = context)
        }
    }
    internal val grayTextView by lazy(GrayTextViewFactory(rootView.context))

    // ALIGNED TEXT VIEW
    class AlignedTextViewFactory(private val context: Context) : () -> AppCompatTextView {
        override fun invoke(): AppCompatTextView {
            return createBlackTextView(context)
        }
    }
    internal val alignedTextView by lazy(AlignedTextViewFactory(rootView.context))

    // IMAGE VIEWS
    class SpacerViewFactory(private val context: Context) : () -> View {
        override fun invoke(): View {
            return View(context)
        }
    }
    /**
     * A plain view with no layout params set here. It sits between the text column and the
     * quantity controls.
     */
    private val spacerView: View by lazy(SpacerViewFactory(rootView.context))

    class ImageContainerFactory(private val context: Context) : () -> FrameLayout {
        override fun invoke(): FrameLayout {
            return createImageContainer(context)
        }
    }
    /**
     * Holds the product image view, which is added to it before the container joins the horizontal
     * row.
     */
    private val imageContainer: FrameLayout by lazy(ImageContainerFactory(rootView.context))

    class ProductImageFactory(private val context: Context) : () -> ImageView {
        override fun invoke(): ImageView {
            return createProductImageView(context)
        }
    }
    private val productImageView: ImageView by lazy(ProductImageFactory(rootView.context))

    // CART ITEM PROPERTIES
    var cartItem: STRCartItem? = null
    /**
     * Called by the button listeners with three arguments: a copy of the item carrying the new
     * quantity, the change (+1 or -1), and a callback that ends the loading state.
     */
    internal var onUpdateCart: ((STRCartItem, Int, () -> Unit) -> Unit)? = null
    /**
     * Loading disables both buttons. Default re-enables increase, and re-enables decrease only
     * when quantity is above 0; for example, at quantity 0, decrease stays disabled after Default.
     * Opacity is not touched here, so it still reflects the last quantity assignment.
     */
    fun setLoadingState(state: LoadingState, isIncreased: Boolean) {
        // Quantity buttons stay blocked while a cart update is running
        val isLoading = state == LoadingState.Loading
        increaseButton.isEnabled = !isLoading
        decreaseButton.isEnabled = !isLoading && quantity > 0
    }

    // ---------- STRUCTURE -------------------------------------------------------------------------------------
    class HorizontalRowFactory(private val context: Context) : () -> LinearLayout {
        override fun invoke(): LinearLayout {
            return createHorizontalRow(context)
        }
    }

    class VerticalLayoutFactory(private val context: Context) : () -> LinearLayout {
        override fun invoke(): LinearLayout {
            return createVerticalLayout(context)
        }
    }
    /**
     * Outer row placed directly in the root. It holds the image container, the text column, the
     * spacer and the control group, in that order.
     */
    private val mainHorizontalLayout: LinearLayout by lazy(HorizontalRowFactory(rootView.context))
    /**
     * Column stacking the four text views under each other.
     */
    private val verticalContainer: LinearLayout by lazy(VerticalLayoutFactory(rootView.context))

    /**
     * This block follows every property initializer above, so every lazy delegate and the quantity
     * observer already exist when the hierarchy is built.
     */
    init {
        this.initializeViews()
        this.constructViewHierarchy()
    }

    private fun initializeViews() {
        // ---------- VIEW INITIALIZATION -------------------------------------------------------------------------------------

        rootView.apply {
            // Fills the RecyclerView width, wraps its content height, and replaces any params set before.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // A runtime id, as most of the created views get, because none of these views come
            // from a layout file.
            id = View.generateViewId()
        }
    }

    /**
     * The addView order sets the visual order in each layout. The image container gets its image
     * before it joins the row, and the column gets its texts before it joins. Each lazy view is
     * added exactly once, because a view may have only one parent.
     */
    private fun constructViewHierarchy() {
        rootView.addView(mainHorizontalLayout)
        imageContainer.addView(productImageView)
        mainHorizontalLayout.addView(imageContainer)
        verticalContainer.addView(titleTextView)
        verticalContainer.addView(grayTextView)
        verticalContainer.addView(strikeThroughPriceTextView)
        verticalContainer.addView(alignedTextView)
        mainHorizontalLayout.addView(verticalContainer)
        mainHorizontalLayout.addView(spacerView)
        // The control group is a fresh row built inline rather than through a lazy property, so no
        // holder field refers to it afterwards.
        mainHorizontalLayout.addView(HorizontalRowFactory(this.rootView.context).invoke().also { innerLayout ->
            innerLayout.addView(decreaseButton)
            innerLayout.addView(quantityTextView)
            innerLayout.addView(increaseButton)
        })
    }

    companion object {
        /**
         * Single-line text with an end ellipsis. The strike-through flag is OR-ed into the
         * existing paint flags, so other flags are kept.
         */
        internal fun createStrikeThroughPriceTextView(context: Context): AppCompatTextView {
            return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
                setLineSpacing(0f, 0f)
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                setTextColor(Color.parseColor("#757575"))
                setHorizontallyScrolling(false)
            }
        }

        /**
         * Single-line title, ellipsized at the end when it is too wide.
         */
        internal fun createTitleTextView(context: Context): AppCompatTextView {
            return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
                setTextColor(Color.parseColor("#212121"))
                setHorizontallyScrolling(false)
            }
        }

        /**
         * Same single-line, ellipsized style as the gray text, but with a dark color; aligned to
         * the start edge of the layout direction.
         */
        internal fun createBlackTextView(context: Context): AppCompatTextView {
            return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                ellipsize = TextUtils.TruncateAt.END
                isSingleLine = true
                includeFontPadding = false
                setHorizontallyScrolling(false)
                setTextColor(Color.parseColor("#212121"))
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
        }

        internal fun createGrayTextView(context: Context): AppCompatTextView {
            return AppCompatTextView(context, null).apply {
                id = View.generateViewId()
                ellipsize = TextUtils.TruncateAt.END
                isSingleLine = true
                includeFontPadding = false
                setTextColor(Color.parseColor("#616161"))
                setHorizontallyScrolling(false)
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
        }

        /**
         * Right-aligned by Gravity.END and seeded with the holder's current quantity. Later values
         * arrive through the quantity observer.
         */
        internal fun createQuantityTextView(context: Context, holder: CartItemViewHolder): TextView {
            return AppCompatTextView(context, null).apply {
                isSingleLine = true
                text = holder.quantity.toString()
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.END
                includeFontPadding = false
                setHorizontallyScrolling(false)
                setTextColor(Color.BLACK)
            }
        }

        /**
         * Starts disabled and at 0.3 opacity, the same state the observer gives for quantity 0. It
         * stays that way until a positive quantity is assigned.
         */
        internal fun createDecrementButton(context: Context, holder: CartItemViewHolder): AppCompatImageView {
            return AppCompatImageView(context, null).apply {
                setImageResource(R.drawable.st_decrease_icon)
                scaleType = ImageView.ScaleType.FIT_XY
                isEnabled = false
                alpha = 0.3f
                // Decrease uses CartItemClickListener, while increase uses ClickActionListener;
                // both listeners take this holder as their target.
                setOnClickListener(CartItemClickListener.create(holder))
            }
        }

        internal fun createIncrementButton(context: Context, holder: CartItemViewHolder): AppCompatImageView {
            return AppCompatImageView(context, null).apply {
                setImageResource(R.drawable.st_incrase_icon)
                scaleType = ImageView.ScaleType.FIT_XY
                // Unlike decrease, increase starts enabled and fully opaque.
                setOnClickListener(ClickActionListener.create(holder))
            }
        }

        /**
         * Centers its children both ways and lays them out left to right. It is used for the outer
         * row and for the control group.
         */
        internal fun createHorizontalRow(context: Context): LinearLayout {
            return LinearLayout(context).apply {
                id = View.generateViewId()
                gravity = Gravity.CENTER
                orientation = LinearLayout.HORIZONTAL
            }
        }

        internal fun createVerticalLayout(context: Context): LinearLayout {
            return LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_VERTICAL
            }
        }

        /**
         * Empty frame that receives the product image in constructViewHierarchy.
         */
        internal fun createImageContainer(context: Context): FrameLayout {
            return FrameLayout(context).apply {
                id = View.generateViewId()
            }
        }

        /**
         * CENTER_CROP fills the view and crops the image's overflow rather than letterboxing it.
         */
        internal fun createProductImageView(context: Context): ImageView {
            return ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }
}
