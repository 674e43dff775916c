/*
 * A ViewGroup that fills its padded area with its first child and drives a pull-to-refresh header,
 * which it finds elsewhere in the view tree by id. Vertical drags become changes to the animatable
 * offset property, which writes the header's scroll. Drags reach it as nested scrolls from the
 * content, or as touch events once the header is already open. When a gesture ends, settle either
 * snaps the header back to zero or animates it to its full height. Only reaching that height sets
 * refreshing, calls the listener and shows the updating state. Input is ignored while either
 * animator is running, and unconsumed scroll and flings are passed up to any outer
 * nested-scrolling parent through the child helper.
 */
package io.lanrerex.android.design.customViews.mainpullrefresh

import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import fv.PullRefreshHeader
import io.lanrerex.android.R
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

@Suppress("LeakingThis")
internal class CustomSwipeRefreshLayout constructor(
    context: Context,
    attrs: AttributeSet?,
) : ViewGroup(context, attrs), NestedScrollingParent {
    private var contentView: View? = null
    private var headerView: PullRefreshHeader? = null
    /**
     * Looked up lazily from the root view and cached in headerView. Several methods read
     * headerView directly, so they see null until something has read this property once.
     */
    val header: PullRefreshHeader?
        get() = headerView ?: run {
            ((rootView as ViewGroup).findViewById<View>(R.id.pull_refresh_header) as PullRefreshHeader?)
                .also { headerView = it }
        }

    /**
     * Set at once by setRefreshing(true), or when the hold animation ends. It is cleared only when
     * a snap-back animation ends. While true, new nested scrolls are refused.
     */
    private var refreshing = false
    private var refreshListener: OnRefreshListener? = null
    /**
     * Reset to the latest y on every handled move, so each move passes only its own delta to
     * moveSpinner.
     */
    private var initialMotionY = 0f
    /**
     * Makes showLastUpdate run once per gesture; settle resets it.
     */
    private var pullStarted = false
    private var isBeingDragged = false

    private var snapBackAnimator: ObjectAnimator? = null
    private var holdAnimator: ObjectAnimator? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The fraction of maxOffset a release must reach to refresh. For example, with maxOffset 200
     * the header must be at 160 or more.
     */
    private val refreshThreshold = 0.8f
    private val baseDuration = 500L
    /**
     * Used only when closing from exactly fully open.
     */
    private val startDelay = 300L

    /**
     * -1 means no pointer is tracked. Only ACTION_DOWN in onInterceptTouchEvent sets it.
     */
    private var activePointerId = -1
    private var activePointerIndex = -1

    /**
     * Receives what the outer parent consumes in onNestedPreScroll. offsetInWindow receives the
     * window shift in onNestedScroll.
     */
    private val parentOffsetInWindow = IntArray(2)
    private val offsetInWindow = IntArray(2)

    private val nestedScrollState = NestedScrollingParentHelper(this)
    private val childHelper = NestedScrollingChildHelper(this)

    init {
        setWillNotDraw(false)
        // Enables the child helper; without it, the dispatch calls below forward nothing upward.
        setNestedScrollingEnabled(true)
    }

    /**
     * Set the listener to be notified when a refresh is triggered via the swipe
     * gesture.
     */
    fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    /**
     * A repeated value is ignored. On false, refreshing stays true until the snap-back animation
     * ends.
     */
    fun setRefreshing(value: Boolean) {
        if (refreshing == value) {
            return
        }

        if (value) {
            // Set at once, so a false that comes before the header is open still closes it.
            refreshing = true
            animateToRefreshPosition()
        } else {
            headerView?.showUpdated()
            animateToStart()
        }
    }

    /**
     * Use the animators to trigger UI updates when values change
     */
    @Suppress("unused")
    var offset: Float
        /**
         * ObjectAnimator reaches this getter and setter by reflection through the name "offset",
         * so they must survive shrinking.
         */
        @Keep
        get() {
            return header?.scroll ?: 0f
        }
        @Keep
        set(value) {
            if (header == null) return
            // The value is clamped to [0, 2 × maxOffset]. With maxOffset 200, 450 becomes 400 and
            // -10 becomes 0.
            val correctedValue = value.coerceIn(0f, header!!.maxOffset * 2.toFloat())
            header?.scroll = correctedValue
        }

    /**
     * With maxOffset 200, a release at 150 snaps back and a release at 170 goes to the refresh
     * position. With no header, only the gesture flags are reset.
     */
    private fun settle() {
        pullStarted = false
        isBeingDragged = false
        if (header == null) return

        if (offset < header!!.maxOffset * refreshThreshold) {
            animateToStart()
        } else {
            animateToRefreshPosition()
        }
    }

    private fun ensureTarget() {
        if (contentView == null && childCount > 0) {
            contentView = getChildAt(0)
        }
    }

    /**
     * scale is offset / maxOffset, floored at 0.1. Closing takes 500 × scale ms; opening takes 500
     * × |1 − scale| ms. For example, closing from 0 takes 50 ms, opening from 180/200 takes 50 ms,
     * and opening from 300/200 takes 250 ms. With no cached header, the full 500 ms is used.
     */
    private fun getAnimationDuration(isClosing: Boolean): Long {
        val local = headerView
        val duration = baseDuration
        if (local != null) {
            val maxOffset = local.maxOffset
            if (maxOffset == 0) return duration

            var scale = offset / maxOffset
            if (scale < 0.1f) {
                scale = 0.1f
            }
            return (duration * (if (isClosing) scale else abs(1 - scale))).roundToLong()
        }

        return duration
    }

    /**
     * Subtracts the amount from offset, so negative values open the header. Any running animator
     * is cancelled, and calls made during an animation are ignored.
     */
    private fun moveSpinner(overscrollTop: Int) {
        if (overscrollTop == 0 || animInProgress) return

        snapBackAnimator?.cancel()
        holdAnimator?.cancel()

        // Pulling back up moves the header slower the further it is open
        val responsiveness = if (overscrollTop < 0) {
            // Applied only when opening. The factor is (1 − progress) clamped to [0.4, 1], then
            // squared, so it ranges from 0.16 to 1. For example, at offset 100 of 200, a step of
            // -20 opens the header by just 5.
            val progress: Float = offset / header!!.maxOffset
            val responseFactor = (1f - progress).coerceIn(0.4f, 1f).toDouble().pow(2.0)
            responseFactor.toFloat()
        } else {
            1f
        }

        val duration = overscrollTop * responsiveness
        offset = (offset - duration)
    }

    /**
     * Both animators are cancelled first, so only one ever drives offset.
     */
    private fun animateToStart() {
        holdAnimator?.cancel()
        snapBackAnimator?.cancel()

        val animator = ObjectAnimator.ofFloat(this, "offset", offset, 0f)
        snapBackAnimator = animator

        animator.duration = getAnimationDuration(true)

        val local = headerView
        // If the header sits exactly fully open, closing waits 300 ms.
        animator.startDelay =
            if (local != null && offset.roundToInt() == local.maxOffset) startDelay else 0L
        animator.interpolator = DecelerateInterpolator()
        // Android calls onAnimationEnd after a cancel as well, so refreshing is cleared even if
        // this animation is cancelled.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                refreshing = false
            }
        })
        animator.start()
    }

    private fun animateToRefreshPosition() {
        holdAnimator?.cancel()
        snapBackAnimator?.cancel()

        // The target is the header's full height, or 0 if there is no header.
        val animator = ObjectAnimator.ofFloat(this, "offset", offset, header?.maxOffset?.toFloat() ?: 0f)
        holdAnimator = animator

        animator.duration = getAnimationDuration(false)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            // Needed because onAnimationEnd also runs after a cancel.
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // The refresh is reported only after the header reaches refresh position; an
                // animation cancelled earlier reports nothing.
                if (cancelled) return
                refreshing = true
                refreshListener?.onRefresh()
                headerView?.showUpdating()
            }
        })
        animator.start()
    }

    // NestedScrollingParent
    override fun getNestedScrollAxes(): Int {
        return nestedScrollState.nestedScrollAxes
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Only vertical scrolls are taken, and only while enabled and not refreshing.
        return isEnabled && !refreshing && (axes and View.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedScrollState.onNestedScrollAccepted(child, target, axes)
        // Dispatch up to the nearest nested scrolling parent.
        startNestedScroll(axes and View.SCROLL_AXIS_VERTICAL)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // && binds tighter than ||. While the header is open, every dy is consumed, so the content
        // stays still. For example, at offset 50 with dy +30, offset becomes 20. With the header
        // closed, only a downward pre-scroll from a view other than contentView is taken here.
        if (offset != 0f || target != contentView && dy < 0) {
            moveSpinner(dy)
            consumed[1] = dy

            if (!pullStarted && !refreshing) {
                pullStarted = true
                headerView?.showLastUpdate()
            }
        }

        // Whatever is left goes to the outer parent first, and its share is added to consumed.
        val dxUnconsumed = dx - consumed[0]
        val dyUnconsumed = dy - consumed[1]
        val parentConsumed = parentOffsetInWindow
        if (dispatchNestedPreScroll(
                dxUnconsumed,
                dyUnconsumed,
                parentConsumed,
                null
            )
        ) {
            consumed[0] += parentConsumed[0]
            consumed[1] += parentConsumed[1]
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Dispatch up to the nearest nested scrolling parent.
        dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )

        // The outer parent's window shift is added to the leftover. The header then moves only
        // when the content consumed nothing vertically, and either the pull is downward past the
        // top or the header is already open.
        val dy = dyUnconsumed + offsetInWindow[1]
        if ((dy < 0 || offset != 0f) && dyConsumed == 0) {
            moveSpinner(dy)
        }
    }

    override fun onStopNestedScroll(target: View) {
        nestedScrollState.onStopNestedScroll(target)
        // Runs after the helper has released the nested scroll and before the outer one stops.
        settle()
        stopNestedScroll()
    }

    /**
     * Flings are never consumed here; they are only passed upward.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    // NestedScrollingChild
    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        // 0 is the touch scroll type; the same applies to the helper calls below.
        return childHelper.startNestedScroll(axes, 0)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, 0
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(
            dx, dy, consumed, offsetInWindow,
            0
        )
    }

    public override fun stopNestedScroll() {
        childHelper.stopNestedScroll(0)
    }

    public override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent(0)
    }

    public override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    public override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    // ViewGroup
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the first child is measured, and exactly to the padded size. Any other children are
        // left unmeasured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (contentView == null) ensureTarget()
        if (contentView == null) return

        contentView!!.measure(
            MeasureSpec.makeMeasureSpec(
                measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Only the first child is placed, filling the padded area.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = measuredWidth
        val height = measuredHeight
        if (childCount == 0) {
            return
        }
        if (contentView == null) ensureTarget()
        if (contentView == null) return

        val childLeft = paddingLeft
        val childTop = paddingTop

        val childWidth = width - paddingLeft - paddingRight
        val childHeight = height - paddingTop - paddingBottom

        contentView!!.layout(
            childLeft,
            childTop,
            childLeft + childWidth,
            childTop + childHeight
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (animInProgress) return false
        ensureTarget()
        // With the header closed, touches go to the content, and opening comes only through nested
        // scrolling.
        if (offset == 0f) return false

        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                activePointerIndex = ev.findPointerIndex(activePointerId)
                isBeingDragged = false
                if (activePointerIndex < 0) {
                    return false
                }

                initialMotionY = ev.getY(activePointerIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                if (activePointerId == -1) {
                    return false
                }

                activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex < 0) {
                    return false
                }

                val y = ev.getY(activePointerIndex)
                val yDiff = abs(y - initialMotionY)
                // Once the slop is passed, the drag starts from the current y, so the header does
                // not jump by the slop distance.
                if (yDiff > touchSlop && !isBeingDragged) {
                    initialMotionY = y
                    isBeingDragged = true
                    if (!pullStarted && !refreshing) {
                        pullStarted = true
                        headerView?.showLastUpdate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> Unit
            MotionEvent.ACTION_POINTER_UP -> Unit
        }
        // Once true, the remaining events of the gesture come to onTouchEvent. Only ACTION_DOWN or
        // settle clears it.
        return isBeingDragged
    }

    /**
     * Returns true for every event except while animating or with a lost pointer, so this view
     * keeps the stream.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        ensureTarget()
        // No interaction when animation is running
        if (animInProgress) return false
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {
                activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex < 0) {
                    return false
                }

                if (isBeingDragged) {
                    // Stops ancestors from taking the stream while the header is being dragged.
                    parent.requestDisallowInterceptTouchEvent(true)
                    val y = ev.getY(activePointerIndex)
                    // A finger moving from 300 to 320 gives 20, and moveSpinner(-20) opens the
                    // header by up to 20.
                    val overScrollTop = y - initialMotionY
                    initialMotionY = y
                    // Re-position the header
                    moveSpinner(-overScrollTop.roundToInt())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle()
        }
        return true
    }

    override fun onDetachedFromWindow() {
        // Cancelling also ends the animators. A snap-back then clears refreshing, while the hold
        // animator reports nothing.
        if (snapBackAnimator != null) snapBackAnimator!!.cancel()
        if (holdAnimator != null) holdAnimator!!.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * isRunning is false during an animator's start delay, so input is not blocked during the 300
     * ms wait before a delayed close.
     */
    private val animInProgress: Boolean
        get() = snapBackAnimator != null && snapBackAnimator!!.isRunning || holdAnimator != null && holdAnimator!!.isRunning
}
