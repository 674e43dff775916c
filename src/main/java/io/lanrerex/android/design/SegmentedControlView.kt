/*
 * Shows a row of text segments over a rounded background, with a rounded highlight behind the
 * active segment that slides from the previously active one. setItems builds one TextView per
 * string and gives them all the width of the widest. setActiveButton records the old and new index
 * and calls animateSelection, which either animates selectionRect between the two children's
 * bounds or moves it there at once. onLayout moves it again after every layout, and dispatchDraw
 * paints the background, then the highlight, then the children. A click only reports the tapped
 * index to the listener, so the caller has to call setActiveButton itself.
 */
package io.lanrerex.android.design

import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.common.ext.dpToPxInt
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import kotlin.math.max
import theme.ThemeAware
import app.theme2.ThemeTinter
import app.theme2.ViewTreeTinter

class SegmentedControlView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), ThemeAware {

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Holds the highlight bounds in this view's coordinates, copied from the active child's left,
     * top, right and bottom; it stays all zero while no segment is active, so nothing is drawn.
     */
    private val selectionRect: RectF = RectF()
    /**
     * Kept so that the next animateSelection call can cancel a slide that is still running before
     * it starts a new one or moves the highlight at once.
     */
    private var animator: ValueAnimator? = null

    private val items = mutableListOf<String>()
    private var itemClickListener: ((Int) -> Unit)? = null

    private var backgroundRadius: Float =
        context.getDimension2(R.dimen.space_8)
    private var selectionRadius: Float =
        context.getDimension2(R.dimen.space_8)
    private val textHorizontalPadding: Int =
        context.getDimension2(R.dimen.space_2).toInt() * 10
    private var textVerticalPadding: Int =
        context.getDimension2(R.dimen.space_4).toInt()
    private var backgroundColorAttr: Int = R.attr.bg_2ry
    private var selectionColorAttr: Int = R.attr.button_disabled

    private var textAppearance: Int = R.style.TextAppearance_LanreRex_Body_Bold
    /**
     * -1 means no segment is active; previousIndex uses the same convention.
     */
    private var activeButtonIndex: Int = -1
    private var previousIndex: Int = -1
    private var animationDuration: Long = 200L

    init {
        orientation = HORIZONTAL
        val padding2 = context.dpToPxInt(2)
        setPadding(padding2)
        setWillNotDraw(false)
        // Resolves both paint colors from the theme right away, so the first draw already has
        // them.
        updateColors(1.0f)
    }

    /**
     * When the active index points to a child and the animate flag is set, this slides from the
     * previous child's bounds, if the previous index is valid. Otherwise it copies the active
     * child's bounds straight away, and an invalid active index empties the rectangle.
     */
    fun animateSelection(animate: Boolean) {
        animator?.cancel()
        animator = null
        val count: Int = childCount
        val index: Int = activeButtonIndex
        val selection = selectionRect
        if (index >= 0 && index < count) {
            val button = getChildAt(index)
            if (animate) {
                val count2: Int = childCount
                val prevIndex: Int = previousIndex
                if (prevIndex >= 0 && prevIndex < count2) {
                    val previousButton = getChildAt(prevIndex)
                    // Both bounds are taken once, when the slide starts; if layout moves the
                    // children later, onLayout cancels the slide and moves the highlight to the
                    // new bounds.
                    val rect = Rect(previousButton.left, previousButton.top, previousButton.right, previousButton.bottom)
                    val rect2 = Rect(button.left, button.top, button.right, button.bottom)
                    // The evaluator writes every frame into the one Rect passed here, and
                    // selectionRect copies it. With lefts 0 and 100, a fraction of 0.5 gives a
                    // left of 50.
                    val rectEvaluator = RectEvaluator(Rect())
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    // moves the selection from the previous button to the active one
                    animator.addUpdateListener { animation ->
                        selectionRect.set(rectEvaluator.evaluate(animation.animatedFraction, rect, rect2))
                        invalidate()
                    }
                    animator.duration = animationDuration
                    animator.start()
                    this.animator = animator
                } else {
                    selection.set(
                        button.left.toFloat(),
                        button.top.toFloat(),
                        button.right.toFloat(),
                        button.bottom.toFloat()
                    )
                }
            } else {
                selection.set(
                    button.left.toFloat(),
                    button.top.toFloat(),
                    button.right.toFloat(),
                    button.bottom.toFloat()
                )
            }
        } else {
            selection.set(0f, 0f, 0f, 0f)
        }
        invalidate()
    }

    /**
     * Colors are resolved again only when fraction is 1.0; other fractions just redraw, so the
     * paints jump to the new theme colors instead of blending.
     */
    override fun updateColors(fraction: Float) {
        if (fraction == 1.0f) {
            backgroundPaint.color = context.resolveThemeColor(backgroundColorAttr)
            selectionPaint.color = context.resolveThemeColor(selectionColorAttr)
        }
        invalidate()
    }

    fun setAnimationDuration(animationDuration: Long) {
        this.animationDuration = animationDuration
    }

    /**
     * Setting the same index again returns early and leaves previousIndex as it was. An index at
     * or past childCount becomes -1, and animateSelection treats negative indexes as none. The
     * slide runs only once the view has a size, so a change made before the first layout takes
     * effect in onLayout without animation. Example: with three children, going from 0 to 2 slides
     * from child 0 to child 2.
     */
    fun setActiveButton(activeButtonIndex: Int) {
        if (activeButtonIndex == this.activeButtonIndex) return
        previousIndex = this.activeButtonIndex
        this.activeButtonIndex = activeButtonIndex
        if (activeButtonIndex >= childCount) {
            this.activeButtonIndex = -1
        }
        animateSelection(width != 0 && height != 0)
    }

    fun setBackgroundColorAttrRes(backgroundColorAttr: Int) {
        this.backgroundColorAttr = backgroundColorAttr
        updateColors(1.0f)
    }

    fun setBackgroundRadius(backgroundRadius: Float) {
        this.backgroundRadius = backgroundRadius
        invalidate()
    }

    /**
     * activeButtonIndex is not reset here, so afterwards it points at whichever new child sits at
     * that position, or at none if the list got shorter.
     */
    fun setItems(newItems: List<String>) {
        items.clear()
        removeAllViews()

        var maxWidth = 0
        // An UNSPECIFIED spec in both directions lets each button report its natural single-line
        // size, including padding.
        val measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        items += newItems
        newItems.forEach {
            val button = TextView(context).apply {
                isSingleLine = true
                gravity = Gravity.CENTER
                setOnClickListener(buttonClickHandler)
                setTextAppearance(textAppearance)
                setPadding(textHorizontalPadding, textVerticalPadding, textHorizontalPadding, textVerticalPadding)
                setTextColor(ThemeTinter.getThemeColor(context, R.attr.text_icons_main))
                // keep the text color bound to the theme attribute
                ThemeTinter.setThemeTag(this, 7, R.attr.text_icons_main)
                val boundAttrs: SparseIntArray = ViewTreeTinter.getThemeTags(this)
                val keyIndex = boundAttrs.indexOfKey(8)
                if (keyIndex >= 0) {
                    boundAttrs.removeAt(keyIndex)
                }
            }
            addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            button.text = it
            // The button is measured only after its text is set, so measuredWidth includes the
            // text.
            button.measure(measureSpec, measureSpec)
            // update max width value
            maxWidth = max(maxWidth, button.measuredWidth)
        }
        // apply to children max width
        repeat(childCount) {
            (getChildAt(it) as TextView).layoutParams.width = maxWidth
        }

        // Only the width fields of the existing layout params were changed, which does not
        // schedule a layout by itself.
        requestLayout()
    }

    fun setSelectionColorAttrRes(selectionColorAttr: Int) {
        this.selectionColorAttr = selectionColorAttr
        updateColors(1.0f)
    }

    fun setSelectionRadius(selectionRadius: Float) {
        this.selectionRadius = selectionRadius
        invalidate()
    }

    /**
     * The stored value also applies to buttons made by later setItems calls; widths already set on
     * the current buttons are left as they are.
     */
    fun setTextAppearance(textAppearance: Int) {
        this.textAppearance = textAppearance
        repeat(childCount) {
            (getChildAt(it) as TextView).setTextAppearance(textAppearance)
        }
    }

    /**
     * Stored for later setItems calls and applied at once to the existing children.
     */
    fun setTextVerticalPadding(verticalPadding: Int) {
        textVerticalPadding = verticalPadding
        repeat(childCount) {
            getChildAt(it).updatePadding(
                top = verticalPadding,
                bottom = verticalPadding
            )
        }
    }

    /**
     * A non-zero weight sets the width to 0 so that LinearLayout shares the space by weight; a
     * weight of 0 sets WRAP_CONTENT, which drops the equal width from setItems. The value is not
     * stored, so buttons from a later setItems call do not get it.
     */
    fun setTextWeight(weight: Float) {
        repeat(childCount) {
            (getChildAt(it) as TextView).updateLayoutParams<LayoutParams> {
                this.weight = weight
                width = if (weight == 0.0f) LayoutParams.WRAP_CONTENT else 0
            }
        }
    }

    /**
     * setItems adds exactly one child per item, in order, so the child index matches the item's
     * position in the list.
     */
    private val buttonClickHandler = View.OnClickListener { view ->
        itemClickListener?.invoke(indexOfChild(view))
    }

    /**
     * The order matters: background first, then the highlight, then super so the segment texts are
     * drawn over both.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            backgroundRadius,
            backgroundRadius,
            backgroundPaint
        )
        canvas.drawRoundRect(
            selectionRect,
            selectionRadius,
            selectionRadius,
            selectionPaint
        )
        super.dispatchDraw(canvas)
    }

    /**
     * Child bounds are final only after layout, so the highlight moves to them without animation,
     * and any running slide is cancelled.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        animateSelection(false)
    }

    fun setItemClickListener(clickListener: (Int) -> Unit) {
        itemClickListener = clickListener
    }
}
