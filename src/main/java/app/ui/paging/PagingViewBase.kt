/*
 * Builds a paged list inside a container supplied by the caller: an inflated RecyclerView, a
 * floating scroll-to-top button, and empty, error and loading views that can be swapped.
 * setupContainer must run before any set...View call because those add to the lateinit
 * contentLayout. setPagingAdapter must run before setMoreItemsAvailable for the same reason. While
 * scrollToTopAvailable is set, a scroll listener slides the button in or out by translation.
 * Clicking the button jumps to position 0 and then calls the optional click listener.
 */
package app.ui.paging

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity.BOTTOM
import android.view.Gravity.END
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.cancelAndAnimate
import app.common.ext.dpToPxInt
import app.common.ext.getDimension2
import app.common.ext.getScreenHeight
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.paging.PaginatorView
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R

open class PagingViewBase(context: Context) : PagingListView {

  private val scrollToTopButton = ImageView(context)
  private val recyclerView =
    LayoutInflater.from(context).inflate(R.layout.view_recycler_view, null, false) as RecyclerView
  /**
   * scrollToPosition jumps straight to the first item before the click listener is notified.
   */
  private val scrollToTopClickHandler = View.OnClickListener {
    recyclerView.scrollToPosition(0)
    scrollToTopClickListener?.invoke()
  }
  private val scrollToTopListener = ScrollToTopListener(context, this)

  private var emptyView: View? = null
  private var errorView: View? = null
  private var loadingView: View? = null
  /**
   * Holds the last value passed to animateScrollToTop, so true means the button was slid into
   * view. Repeated scroll events in the same direction then start no new animation.
   */
  private var scrollToTopHidden = false
  private var scrollToTopClickListener: (() -> Unit)? = null

  private lateinit var contentLayout: ViewGroup

  protected var scrollToTopAvailable = false
    private set

  lateinit var pagingAdapter: PaginatorView
    @JvmName("assignPagingAdapter") private set

  private var preScrollItemCount = 10

  override fun getRecyclerView(): RecyclerView = recyclerView

  // Shows the scroll-to-top button once the list is scrolled up by more than the slop threshold
  // below the first screen, and hides it on scrolling down or near the top.
  private class ScrollToTopListener(
    private val context: Context,
    private val pagingView: PagingViewBase
  ) : RecyclerView.OnScrollListener() {

    /**
     * Four times the platform touch slop, so small direction jitters don't toggle the button. For
     * example, a slop of 8 px gives 32 px.
     */
    private val slopThreshold = ViewConfiguration.get(context).scaledTouchSlop * 4
    private var downScrollDistance = 0
    private var upScrollDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      val pagingView = pagingView
      if (!pagingView.scrollToTopAvailable) return
      val offset = recyclerView.computeVerticalScrollOffset()
      val screenHeight = context.getScreenHeight()
      // Within the first screen height of scroll offset, the button is always slid out, whatever
      // the direction.
      if (offset > screenHeight) {
        val slopThreshold = slopThreshold
        // dy below 0 is upward scrolling. Each direction resets the other's running total, so only
        // continuous travel past the threshold toggles the button. With a threshold of 32, dy of
        // -20 then -15 totals 35 and shows it. A dy of 0 counts as downward and clears the upward
        // total.
        if (dy < 0) {
          downScrollDistance = 0
          upScrollDistance -= dy
          if (upScrollDistance > slopThreshold) animateScrollToTop(pagingView, true)
        } else {
          upScrollDistance = 0
          downScrollDistance += dy
          if (downScrollDistance > slopThreshold) animateScrollToTop(pagingView, false)
        }
      } else {
        animateScrollToTop(pagingView, false)
      }
    }

    companion object {
      private fun animateScrollToTop(
        view: PagingViewBase,
        show: Boolean
      ) {
        // Returns early when the button is already in the requested state, so cancelAndAnimate
        // never restarts the same slide.
        if (view.scrollToTopHidden == show) return
        view.scrollToTopHidden = show

        val button = view.scrollToTopButton
        // Hidden means shifted down by the button's own height plus its bottom margin, which puts
        // it just past the container's bottom edge. Shown means no translation.
        val translationY = if (show) 0f
        else {
          val height = button.height.toFloat()
          height + (button.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        }
        button.cancelAndAnimate()
          .translationY(translationY)
          .setDuration(150L)
          .start()
      }
    }
  }

  override fun setupContainer(viewGroup: ViewGroup) {
    val context = viewGroup.context
    contentLayout = viewGroup
    val recyclerView = recyclerView
    recyclerView.addOnScrollListener(scrollToTopListener)
    // The list fills the container and is added first, so the button added afterwards draws on top
    // of it.
    contentLayout.addView(recyclerView, MATCH_PARENT, MATCH_PARENT)

    val button = scrollToTopButton
    button.clipToOutline = true
    button.foreground = context.getTintedDrawable(R.drawable.bkg_ripple_rect, null)
    button.imageTintList =
        ColorStateList.valueOf(context.resolveThemeColor(R.attr.text_icons_gray_500))
    button.outlineProvider =
        RoundedOutlineProvider(context.getDimension2(R.dimen.space_16), true)
    button.scaleType = CENTER
    button.setBackgroundColor(context.resolveThemeColor(R.attr.bg_2ry))
    button.setImageResource(R.drawable.ic_arrow_up_24)
    button.setOnClickListener(scrollToTopClickHandler)
    // Visibility is switched only by setScrollToTopVisible; the scroll listener only changes
    // translation.
    button.visibility = GONE

    val size = context.dpToPxInt(44)
    val params = FrameLayout.LayoutParams(size, size)
    params.gravity = BOTTOM or END
    val margin = context.getDimension2(R.dimen.space_16).toInt()
    params.setMargins(margin, margin, margin, margin)
    contentLayout.addView(button, params)

    // Starts at the hidden offset: 44 dp plus the margin. This uses the fixed size because height
    // is not laid out yet. It matches scrollToTopHidden starting false.
    button.translationY = size + margin.toFloat()
  }

  override fun bindAdapter(adapterProvider: (RecyclerView) -> Unit) =
    adapterProvider(recyclerView)

  override fun setEmptyView(view: View) {
    // The replacement inherits the old view's visibility, so a state applied before the swap stays
    // shown. With no old view, the replacement starts hidden. The same rule holds for the error
    // and loading setters.
    view.isVisible = this.emptyView?.isVisible == true
    this.emptyView?.let(contentLayout::removeView)
    this.emptyView = view
    contentLayout.addView(view)
  }

  override fun setEmptyVisible(visible: Boolean) {
    emptyView?.isVisible = visible
  }

  override fun setErrorView(view: View) {
    view.isVisible = this.errorView?.isVisible == true
    this.errorView?.let(contentLayout::removeView)
    this.errorView = view
    contentLayout.addView(view)
  }

  override fun setErrorVisible(visible: Boolean) {
    errorView?.isVisible = visible
  }

  override fun setListVisible(visible: Boolean) {
    recyclerView.isVisible = visible
  }

  override fun setLoadingView(view: View) {
    view.isVisible = this.loadingView?.isVisible == true
    this.loadingView?.let(contentLayout::removeView)
    this.loadingView = view
    contentLayout.addView(view)
  }

  override fun setLoadingVisible(visible: Boolean) {
    loadingView?.isVisible = visible
  }

  override fun setMoreItemsAvailable(available: Boolean) {
    pagingAdapter.setMoreItemsAvailable(available)
  }

  override fun setPagingAdapter(adapter: PaginatorView) {
    pagingAdapter = adapter
  }

  override fun setPreScrollItemCount(count: Int) {
    preScrollItemCount = count
  }

  override fun setScrollToTopAvailable(available: Boolean) {
    scrollToTopAvailable = available
  }

  override fun setScrollToTopClickListener(clickListener: () -> Unit) {
    scrollToTopClickListener = clickListener
  }

  override fun setScrollToTopVisible(visible: Boolean) {
    scrollToTopButton.isVisible = visible
  }

}
