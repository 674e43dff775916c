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
    view.pagingAdapter.isLoading = true
    view.pagingAdapter.isMoreItemsAvailable = true
    view.updateVisibility(state)
    commitCallback.invoke()
  }
}
