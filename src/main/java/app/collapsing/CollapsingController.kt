/*
 * Drives a collapsing header over a RecyclerView. A scroll listener sums the list's vertical
 * scroll, and once that passes half the gap between collapsedTop and minOffset, it animates the
 * header offset down to minOffset; scrolling back animates it to full height. Each offset goes
 * through updateOffset, whether it comes from the animator via OffsetUpdateListener or from
 * scrolling. updateOffset resizes and rounds the ShadowDrawable, scales the title, fades and
 * shifts the header, and reorders the header views around the list. bind must run first, and
 * HeightLayoutListener fills in height, collapsedTop and minOffset after layout.
 */
package app.collapsing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getActionBarSize
import app.common.ext.getDimension2
import app.common.ext.spToPx
import app.ui.adapter.IndexMappedViewHolder
import io.lanrerex.android.R
import kotlin.math.roundToInt

class CollapsingController {
    /**
     * Set by bind and read by the reordering, offset and minOffset code, so bind must come first.
     */
    lateinit var viewsHolder: ViewsHolder

    /**
     * Only the latest animator is kept; startAnimation cancels the previous one before replacing
     * it.
     */
    var animator: ValueAnimator? = null

    /**
     * Becomes true when the scroll passes the threshold and the header animates toward minOffset,
     * and false when it animates back to height; updateOffset uses it to choose its direction.
     */
    var expanded: Boolean = false
    /**
     * True after moveViewsFront placed the header views after the list in child order, false after
     * moveViewsBehind.
     */
    var atBottom: Boolean = false

    /**
     * Last value applied by the animator, reset to full height on layout; scroll updates compare
     * currentOffset with it.
     */
    var maxOffset = 0
    /**
     * Largest corner radius of the background, reached at minOffset.
     */
    var padding: Float = 0f
    var currentOffset: Int = 0

    var minOffset = 0

    var height: Int = 0
    var titleSize: Float = 0f
    var baseTextSize: Float = 0f
    /**
     * Full height less space_24; also becomes the list's top padding and bounds the scroll
     * threshold.
     */
    var collapsedTop: Int = 0
    /**
     * The header's laid-out top, captured in bind; the title shift is measured from it.
     */
    var topOffset: Int = 0
    var marginTop: Int = 0

    val background = ShadowDrawable()
    val collapseRatio = 0.5f

    /**
     * Header views in draw order, background first so the rest stay above it after each
     * reinsertion.
     */
    val views = mutableListOf<View>()
    val offsetListener = OffsetUpdateListener(this)

    /**
     * When an animation begins at the collapsed offset the header views go behind the list, and
     * when one ends there they come back to the front.
     */
    val animationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            if (currentOffset == minOffset) {
                moveViewsBehind()
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (currentOffset == minOffset) {
                moveViewsFront()
            }
        }
    }

    // Re-inserts the header views right before the list so the list draws over them
    fun moveViewsBehind() {
        val index = viewsHolder.root.indexOfChild(viewsHolder.recyclerView)
        // The background's index marks which side of the list the group is on; nothing moves if it
        // already sits before the list.
        if (viewsHolder.root.indexOfChild(viewsHolder.background) > index) {
            views.forEach {
                viewsHolder.root.removeView(it)
            }
            val insertIndex = viewsHolder.root.indexOfChild(viewsHolder.recyclerView)
            views.forEachIndexed { i, view ->
                viewsHolder.root.addView(view, i + insertIndex)
            }
            atBottom = false
        }
    }

    // Re-inserts the header views right after the list so they draw over it
    fun moveViewsFront() {
        val index = viewsHolder.root.indexOfChild(viewsHolder.recyclerView)
        if (viewsHolder.root.indexOfChild(viewsHolder.background) < index) {
            views.forEach {
                viewsHolder.root.removeView(it)
            }
            // Read after the removals, because removing views that sat before the list shifts its
            // index down.
            var insertIndex = viewsHolder.root.indexOfChild(viewsHolder.recyclerView) + 1
            views.forEach {
                viewsHolder.root.addView(it, insertIndex++)
            }
            atBottom = true
        }
    }

    val scrollListener = object : IndexMappedViewHolder() {
        // Sums every dy reported since the listener was added, standing in for the list's scroll
        // position.
        var totalDy = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalDy += dy

            // With collapsedTop 540 and minOffset 200, scrollToHide is 340, so the switch happens
            // once totalDy exceeds 170.
            val scrollToHide = (collapsedTop - minOffset).toFloat()
            if (totalDy > collapseRatio * scrollToHide) {
                if (!expanded) {
                    expanded = true
                    startAnimation(minOffset)
                }
            } else {
                if (expanded) {
                    expanded = false
                    startAnimation(height)
                }
            }

            // Scroll-driven updates run only while the current animator is started; with no
            // animator, or one that has ended or been cancelled, the method returns.
            animator?.let {
                if (!it.isStarted) {
                    return
                }
            } ?: return

            // With height 600 and minOffset 200, totalDy 85 gives ratio 0.75 and newTop 500.
            val ratio: Float = (1 - totalDy / scrollToHide).coerceIn(0f, 1f)
            val newTop = (minOffset + scrollRange * ratio).roundToInt()
            // While the offset still equals the animator's last value, scroll takes over only past
            // the quarter mark in the current direction: below middleTop (300 here) when expanded,
            // above middleBottom (500) otherwise.
            if (currentOffset == maxOffset) {
                val middleTop = minOffset + scrollRange / 4
                val middleBottom = minOffset + scrollRange * 3 / 4
                if ((!expanded || newTop >= middleTop) && (expanded || newTop <= middleBottom)) {
                    return
                }
            }
            updateOffset(newTop)
        }
    }

    fun updateOffset(newOffset: Int) {
        // One-way update: while expanded only smaller offsets pass, otherwise only larger ones, so
        // equal or opposite values leave currentOffset unchanged.
        if ((!expanded || newOffset >= currentOffset) && (expanded || newOffset <= currentOffset)) {
            return
        }
        currentOffset = newOffset
        // coerceIn throws if minOffset exceeds height. ratio is 0 at full height and 1 at
        // minOffset, e.g. 0.5 at offset 400 for a 200 to 600 range.
        val offset = currentOffset.coerceIn(minOffset, height)
        val ratio = 1f - (offset - minOffset).toFloat() / scrollRange
        background.run {
            if (height != offset) {
                height = offset
                invalidateSelf()
            }

            val radius = padding * ratio
            if (this.radius != radius) {
                this.radius = radius
                invalidateSelf()
            }
        }

        // A 54 px collapsed title over an 81 px base size gives scaleTo about 0.667, and ratio 0.5
        // then scales to about 0.833.
        val scaleTo = titleSize / baseTextSize

        with(viewsHolder.titleView) {
            // A top-left pivot keeps the title anchored at that corner while it scales.
            pivotX = 0f
            pivotY = 0f
            // Full size when expanded, shrinking to the collapsed title size
            val scale = (1F - scaleTo) * (1 - ratio) + scaleTo
            scaleX = scale
            scaleY = scale
        }

        // At minOffset the header and subtitle move by the full gap between the header's captured
        // top and the title's top, and the header is fully transparent.
        val delta = (topOffset - viewsHolder.titleView.top).toFloat()
        val translationY = -delta * ratio
        viewsHolder.run {
            header.alpha = 1 - ratio
            header.translationY = translationY
            subtitle?.translationY = translationY
        }

        // Only exactly minOffset puts the group in front of the list; atBottom keeps this from
        // reordering on every frame.
        if (currentOffset == minOffset && !atBottom) {
            moveViewsFront()
        } else if (currentOffset != minOffset && atBottom) {
            moveViewsBehind()
        }
    }

    /**
     * Divisor for ratio in updateOffset and the bottom inset in spaceDecoration.
     */
    val scrollRange: Int
        get() = height - minOffset

    /**
     * Starts from the current offset, so an interrupted animation continues from its last frame;
     * cancelling the old animator fires its end callback, which may reorder views first.
     */
    fun startAnimation(offset: Int) {
        animator?.cancel()

        val newAnimator = ValueAnimator.ofInt(currentOffset, offset)
        with(newAnimator) {
            addUpdateListener(offsetListener)
            addListener(animationListener)
            duration = 200
            interpolator = DecelerateInterpolator(2f)
            start()
        }
        animator = newAnimator
    }

    fun bind(viewsHolder: ViewsHolder): Unit = with(viewsHolder) {
        this@CollapsingController.viewsHolder = this

        with(root.context) {
            padding = getDimension2(R.dimen.space_24)
            background.background = this@CollapsingController.background
            with(recyclerView) {
                addItemDecoration(spaceDecoration)
                addOnScrollListener(scrollListener)
            }
            background.run {
                addOnLayoutChangeListener(
                    HeightLayoutListener(
                        this@CollapsingController,
                        viewsHolder
                    )
                )
            }
            header.run {
                // A header that already has a valid layout gives its top now; otherwise a one-shot
                // listener reads it after the next layout and removes itself.
                if (isLaidOut && !isLayoutRequested) {
                    topOffset = top
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            topOffset = view.top
                        }
                    })
                }
            }
            // Both sizes are in pixels, so their quotient in updateOffset is a plain scale factor.
            titleSize = spToPx(18f)
            baseTextSize = titleView.textSize
            // Cleared first so a repeated bind does not duplicate entries.
            views.clear()
            views.add(background)
            views.add(titleView)
            views.add(header)
            subtitle?.let { views.add(it) }
            spacer?.let { views.add(it) }
        }
    }

    /**
     * Sums action bar size, marginTop, the collapsed title height per line and space_16, e.g. 168
     * + 0 + 2 × 54 + 48 = 324 px; HeightLayoutListener calls it after layout.
     */
    fun updateMinOffset() {
        minOffset = viewsHolder.run {
            val context = root.context
            val headerHeight = context.getActionBarSize() + marginTop +
                (titleSize * titleView.lineCount).roundToInt() +
                context.getDimension2(R.dimen.space_16).toInt()
            headerHeight
        }
    }

    val spaceDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val itemPos = parent.getChildAdapterPosition(view)
            val last = itemPos == (parent.adapter?.itemCount ?: 0) - 1
            // Pads only the last item, when the content cannot scroll a full scrollRange: a 1500
            // px range in a 1200 px list leaves 300 px, under a 400 px scrollRange, so 400 px is
            // added below.
            if (parent.computeVerticalScrollRange() - parent.height < scrollRange && last) {
                outRect.bottom = scrollRange
            }
        }
    }

}
