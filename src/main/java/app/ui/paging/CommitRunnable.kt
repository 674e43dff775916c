package app.ui.paging

import app.paging.Paginator.PageState

class CommitRunnable(
  val view: PagingView,
  val state: PageState<Any>,
  val commitCallback: () -> Unit
) : Runnable {

  /**
   * Resets the adapter's paging flags and visibility, then signals commit.
   */
  override fun run() {
    view.pagingAdapter.setLoading(true)
    view.pagingAdapter.setMoreItemsAvailable(true)
    view.updateVisibility(state)
    commitCallback.invoke()
  }
}

/**
 * Runs once a page of items is in the adapter: sets the adapter's paging flags for the state,
 * shows the list's views for it and signals commit.
 */
class PageRunnable(
  val view: PagingView,
  val state: PageState<*>,
  val commitCallback: () -> Unit,
  val loading: Boolean,
  val moreAvailable: Boolean,
) : Runnable {
  override fun run() {
    view.pagingAdapter.setLoading(loading)
    view.pagingAdapter.setMoreItemsAvailable(moreAvailable)
    view.updateVisibility(state)
    commitCallback.invoke()
  }
}
