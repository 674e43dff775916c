/*
 * Maps each paginator state onto the list. States that carry items pass them to the adapter's
 * addItems together with a runnable that sets the adapter's loading and more-items flags, updates
 * which views show and then calls the commit callback. States without items clear the adapter,
 * apply visibility and the loading flag at once, then commit. Pull-to-refresh enablement is a
 * plain flag kept here and not used by the state mapping.
 */
package app.ui.paging

import android.content.Context
import app.paging.Paginator.PageState
import app.paging.Paginator.PageState.Data
import app.paging.Paginator.PageState.EmptyError
import app.paging.Paginator.PageState.FullData
import app.paging.Paginator.PageState.Initial
import app.paging.Paginator.PageState.Loading
import app.paging.Paginator.PageState.NewPageProgress
import app.paging.Paginator.PageState.Refreshing
import app.paging.itemsOrNull

class PagingView(context: Context) : PagingViewBase(context), RefreshablePagingListView {

  private var isRefreshingEnabled: Boolean = false

  /**
   * True while pull-to-refresh is on for the list.
   */
  override fun isRefreshing(): Boolean = isRefreshingEnabled

  override fun setRefreshingEnabled(enabled: Boolean) {
    isRefreshingEnabled = enabled
  }

  /**
   * Item-bearing branches return early because their runnable sets the flags and commits. Loading,
   * EmptyError and Initial fall through to the shared tail, which turns off more items and
   * commits. Any other state returns without committing. Refreshing uses CommitRunnable, which
   * always sets loading and more-available to true.
   */
  override fun setupRefresh(state: PageState<Any>, commitCallback: () -> Unit) {
    when (state) {
      is Data       -> {
        pagingAdapter.addItems(state.data, PageRunnable(this, state, commitCallback, loading = false, moreAvailable = true))
        return
      }
      is FullData   -> {
        pagingAdapter.addItems(state.data, PageRunnable(this, state, commitCallback, loading = false, moreAvailable = false))
        return
      }
      is NewPageProgress -> {
        pagingAdapter.addItems(state.data, PageRunnable(this, state, commitCallback, loading = true, moreAvailable = true))
        return
      }
      is Loading,
      is EmptyError -> {
        pagingAdapter.addItems(emptyList(), null)
        updateVisibility(state)
        pagingAdapter.setLoading(false)
      }
      is Initial    -> {
        pagingAdapter.addItems(emptyList(), null)
        updateVisibility(state)
        pagingAdapter.setLoading(true)
      }
      is Refreshing -> {
        pagingAdapter.addItems(state.data, CommitRunnable(this, state, commitCallback))
        return
      }
      else          -> return
    }
    pagingAdapter.setMoreItemsAvailable(false)
    commitCallback.invoke()
  }

  fun updateVisibility(state: PageState<*>) {
    // The list counts as visible whenever the state has a non-null itemsOrNull. The scroll-to-top
    // button follows the list only when that feature was enabled.
    val visible = state.itemsOrNull != null
    setListVisible(visible)
    if (scrollToTopAvailable) setScrollToTopVisible(visible)
    setEmptyVisible(state is Loading)
    setErrorVisible(state is EmptyError)
    setLoadingVisible(state is Initial)
  }

}
