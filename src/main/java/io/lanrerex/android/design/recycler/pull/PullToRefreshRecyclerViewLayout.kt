/*
 * Wraps a paging RecyclerView in a frame that the user can pull down to refresh. Paging interface
 * calls go to a PagingView delegate. One ConcatAdapter chains a header loader, the caller's list
 * adapter, a next-page loader and a retry footer. Touches are taken only while the list is at its
 * top and the delegate reports refreshing, and a downward drag grows the header loader by a damped
 * distance. Releasing past the loader height calls onRefresh and keeps the pull open, and a
 * shorter release animates back through animateReset.
 */
package io.lanrerex.android.design.recycler.pull

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getDimension2
import app.paging.Paginator
import app.paging.PaginatorView
import app.loading.FooterLoaderAdapter
import app.loading.HeaderLoaderAdapter
import app.ui.paging.PagingView
import app.ui.paging.RefreshablePagingListView
import io.lanrerex.android.R
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * FrameLayout containing a RecyclerView supporting pull to refresh.
 */
class PullToRefreshRecyclerViewLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    RefreshablePagingListView {

    /**
     * The listener receives the pull refresh and, through the inherited method, the retry tap on
     * the error footer, so one object serves both.
     */
    interface RefreshListener : LoadingFooterAdapter.RetryListener {
        fun onRefresh()
    }

    // paging list view the interface calls are delegated to
    private val delegate: RefreshablePagingListView = PagingView(context)

    // header and footer adapters
    private val pageState = HeaderLoaderAdapter()
    /**
     * Shows the loading row while the next page loads, and setupRefresh toggles its visibility.
     */
    private val pagingHelper = FooterLoaderAdapter()
    /**
     * Forwards retry taps to the listener stored by setListener, and drops them before one is set.
     */
    private val loadingFooterAdapter = LoadingFooterAdapter(object : LoadingFooterAdapter.RetryListener {
        override fun onRetry() {
            refreshListener?.onRetry()
        }
    })

    // concat adapter containing all adapters
    private val concatAdapter: ConcatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build(),
        pageState,
        pagingHelper,
        loadingFooterAdapter
    )

    // ---- Pull To Refresh
    private var translationAnimator: ValueAnimator? = null
    /**
     * Becomes true once a move passes the touch slop in the current gesture, and is reset on down,
     * release and cancel.
     */
    private var isDragging = false
    /**
     * Set when a release triggers a refresh and cleared by animateReset.
     */
    private var refreshTriggered = false
    /**
     * Holds the current pull distance in pixels. Every write resizes the header loader, if one
     * exists, and redraws the layout, so both dragging and the reset animation show through this
     * setter.
     */
    private var childrenTranslation = 0f
        set(value) {
            field = value

            // The header loader grows with the pull.
            pageState.header?.updateHeight(value.roundToInt())

            // Redraw this layout.
            invalidate()
        }

    // ---- Helpers
    private var touchDownY = 0f
    /**
     * The damped pull is measured from this point, the down position plus the slop, so it starts
     * at zero instead of jumping by the slop.
     */
    private var dragStartY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val loaderHeight = context.getDimension2(R.dimen.loader_height)
    /**
     * The pull is capped at the loader height plus the space_8 dimension.
     */
    private val maxTranslation = loaderHeight + context.getDimension2(R.dimen.space_8).toInt()
    /**
     * Tracks one pointer so that a second finger is ignored, and INVALID_POINTER_ID means no
     * gesture is tracked.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Every reset animator shares this listener, and each frame writes the animated value into
     * childrenTranslation.
     */
    private val animatorUpdateListener: ValueAnimator.AnimatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener { animation ->
            childrenTranslation = animation.animatedValue as Float
        }
    private var refreshListener: RefreshListener? = null

    // region Using PagingListView (delegate)
    override fun isRefreshing(): Boolean = delegate.isRefreshing()
    override fun setupContainer(viewGroup: ViewGroup) = delegate.setupContainer(viewGroup)
    override fun bindAdapter(adapterProvider: (RecyclerView) -> Unit) = delegate.bindAdapter(adapterProvider)
    /**
     * Wraps the commit callback so the footers are updated before the caller's callback runs. The
     * next-page loader shows only for NewPageProgress, and the retry footer shows only for Data
     * that carries an error.
     */
    override fun setupRefresh(state: Paginator.PageState<Any>, commitCallback: () -> Unit) =
        delegate.setupRefresh(state) {
            pagingHelper.setFooterVisible(state is Paginator.PageState.NewPageProgress<*>)
            val showError = state is Paginator.PageState.Data<*> && state.error != null
            loadingFooterAdapter.setFooterVisible(showError)
            commitCallback()
        }
    override fun setErrorView(view: View) = delegate.setErrorView(view)
    override fun setErrorVisible(visible: Boolean) = delegate.setErrorVisible(visible)
    override fun setEmptyView(view: View) = delegate.setEmptyView(view)
    override fun setEmptyVisible(visible: Boolean) = delegate.setEmptyVisible(visible)
    override fun setLoadingView(view: View) = delegate.setLoadingView(view)
    override fun setLoadingVisible(visible: Boolean) = delegate.setLoadingVisible(visible)
    override fun setMoreItemsAvailable(available: Boolean) = delegate.setMoreItemsAvailable(available)
    override fun getRecyclerView(): RecyclerView = delegate.recyclerView
    override fun setListVisible(visible: Boolean) = delegate.setListVisible(visible)
    override fun setRefreshingEnabled(enable: Boolean) = delegate.setRefreshingEnabled(enable)
    override fun setPreScrollItemCount(count: Int) = delegate.setPreScrollItemCount(count)
    override fun setScrollToTopClickListener(clickListener: () -> Unit) =
        delegate.setScrollToTopClickListener(clickListener)

    override fun setScrollToTopVisible(visible: Boolean) = delegate.setScrollToTopVisible(visible)
    override fun setPagingAdapter(adapter: PaginatorView) = delegate.setPagingAdapter(adapter)
    override fun setScrollToTopAvailable(available: Boolean) = delegate.setScrollToTopAvailable(available)
    // endregion

    init {
        // The delegate builds its views inside this layout, and the concat adapter is then set on
        // the delegate's RecyclerView.
        setupContainer(this)
        // use concat adapter
        recyclerView.adapter = concatAdapter
    }

    /**
     * Add the custom adapter between header & footer
     * @param adapter has to be of type RecyclerView.Adapter and implement PaginatorView to work properly.
     */
    fun <A> setAdapter(adapter: A) where A : RecyclerView.Adapter<*>, A : PaginatorView {
        // The adapter is registered with the delegate as its paging adapter before it joins the
        // chain.
        setPagingAdapter(adapter)
        // insert the adapter between header and footer
        val index: Int = concatAdapter.getAdapters().indexOf(pageState) + 1
        concatAdapter.addAdapter(index, adapter)
    }

    fun setListener(refreshListener: RefreshListener) {
        this.refreshListener = refreshListener
    }

    /**
     * Decides whether this layout takes the gesture from the RecyclerView. It returns isDragging,
     * so the children keep the touches until the finger has moved down past the slop.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val canScrollUp = recyclerView.canScrollVertically(-1)
        // Nothing is intercepted while the list can still scroll up, or while the delegate does
        // not report refreshing.
        if (canScrollUp || !delegate.isRefreshing()) {
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                // onTouchEvent also measures from this down position, because its own down branch
                // does not set touchDownY.
                touchDownY = ev.getY(ev.findPointerIndex(activePointerId))
                isDragging = false
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isDragging = false
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // A move with no tracked down, or whose pointer has left the event, is not
                // intercepted.
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return false
                }

                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex < 0) {
                    return false
                }

                val currentY = ev.getY(activePointerIndex)
                val yDifference = currentY - touchDownY
                // For example, with a slop of 8 and a down at y=100, a move to y=120 gives 20.
                // Dragging starts and dragStartY becomes 108.
                if (yDifference > touchSlop && !isDragging) {
                    dragStartY = touchDownY + touchSlop
                    isDragging = true
                }
            }
        }

        return isDragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This uses the same gate as interception, and the event goes unhandled once the list can
        // scroll up or refreshing is not reported.
        if (recyclerView.canScrollVertically(-1) || !delegate.isRefreshing()) {
            return false
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = event.findPointerIndex(activePointerId)

                if (activePointerIndex < 0) {
                    return false
                }

                val newY = event.getY(activePointerIndex)
                val yDiff = newY - touchDownY
                if (yDiff > touchSlop && !isDragging) {
                    dragStartY = touchDownY + touchSlop
                    isDragging = true
                }

                if (isDragging) {
                    // Finger travel is damped to 30 percent and capped at maxTranslation.
                    val slowDown = 0.3f
                    val yDist = newY - dragStartY
                    if (yDist > 0) {
                        // For example, 200 px past dragStartY gives a 60 px pull, unless
                        // maxTranslation is smaller.
                        val abs = min((yDist * slowDown), maxTranslation.toFloat())
                        val old = childrenTranslation
                        // Plays one haptic tap each time the pull crosses the loader height in
                        // either direction, for example from 40 to 60 with a loader height of 48.
                        if (old <= loaderHeight && loaderHeight < abs ||
                            abs <= loaderHeight && loaderHeight < old
                        ) {
                            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        }
                        childrenTranslation = abs
                    } else {
                        // Moving back above the drag start returns unhandled and leaves the
                        // translation where it was.
                        return false
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                val activePointerIndex = event.findPointerIndex(activePointerId)
                if (activePointerIndex < 0) {
                    return false
                }

                if (isDragging) {
                    // A pull that reached the loader height starts a refresh and keeps the header
                    // open, while a shorter one springs back.
                    if (childrenTranslation >= loaderHeight) {
                        refreshTriggered = true
                        refreshListener?.onRefresh()
                    } else {
                        animateReset()
                    }
                    isDragging = false
                }

                // Release events always return false after the tracked pointer is cleared.
                activePointerId = MotionEvent.INVALID_POINTER_ID
                return false
            }
        }

        // Handled down and move events are consumed, so the rest of the gesture keeps arriving
        // here.
        return true
    }

    /**
     * Returns the pull to INITIAL_TRANSLATION and clears refreshTriggered. In the shown code, this
     * is the only way to close the header after a triggered refresh.
     */
    fun animateReset() {
        refreshTriggered = false
        // Cancelling the running animator first stops two animators from writing
        // childrenTranslation at once.
        translationAnimator?.cancel()
        // The animation starts from the current pull, so a reset during an animation continues
        // from where the header is.
        val animator: ValueAnimator = ValueAnimator.ofFloat(childrenTranslation, INITIAL_TRANSLATION.toFloat())
        animator.addUpdateListener(animatorUpdateListener)

        val translationDuration = 200L
        // The reset runs for 200 ms and slows toward the end with a decelerate factor of 2.
        animator.duration = translationDuration
        animator.interpolator = DecelerateInterpolator(2f)

        animator.start()
        translationAnimator = animator
    }

    companion object {

        /**
         * The translation amount we expect our component to have while the RecyclerView is at rest.
         */
        const val INITIAL_TRANSLATION = 0
    }
}
