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
import callbacks.FullDataRunnable
import callbacks.NewPageRunnable
import settings.RemoveAssetSettingsContinuation

class PagingView(context: Context) : PagingViewBase(context), RefreshablePagingListView {

  override var isRefreshingEnabled: Boolean = false

  override fun setupRefresh(state: PageState<Any>, commitCallback: () -> Unit) {
    // States with items hand the commit callback to the runnable given to addItems and return
    // early. Only Loading, EmptyError and Initial fall through to the reset below.
    when (state) {
      is Data       -> {
        pagingAdapter.addItems(state.data, RemoveAssetSettingsContinuation(this, state, commitCallback, 2))
        return
      }
      is FullData   -> {
        pagingAdapter.addItems(state.data, FullDataRunnable(this, state, commitCallback, 1))
        return
      }
      is NewPageProgress -> {
        pagingAdapter.addItems(state.data, NewPageRunnable(this, state, commitCallback, 1))
        return
      }
      is Loading,
      is EmptyError -> {
        pagingAdapter.addItems(emptyList(), null)
        updateVisibility(state)
        pagingAdapter.isLoading = false
      }
      is Initial    -> {
        pagingAdapter.addItems(emptyList(), null)
        updateVisibility(state)
        pagingAdapter.isLoading = true
      }
      is Refreshing -> {
        pagingAdapter.addItems(state.data, CommitRunnable(this, state, commitCallback))
        return
      }
      else          -> return
    }
    // Reached only for the item-less states. No further pages are offered, and the commit runs
    // immediately.
    pagingAdapter.isMoreItemsAvailable = false
    commitCallback.invoke()
  }

  fun updateVisibility(state: PageState<*>) {
    // The list shows whenever the state carries items. The scroll-to-top button follows it only if
    // enabled.
    val visible = state.itemsOrNull() != null
    setListVisible(visible)
    if (scrollToTopAvailable) setScrollToTopVisible(visible)
    setEmptyVisible(state is Loading)
    setErrorVisible(state is EmptyError)
    setLoadingVisible(state is Initial)
  }

}
