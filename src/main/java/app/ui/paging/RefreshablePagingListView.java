/*
 * Extends PagingListView with a refresh control set up from a page state and a click callback.
 */
package app.ui.paging;

import app.paging.Paginator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RefreshablePagingListView extends PagingListView {
    boolean isRefreshing();

    void setRefreshingEnabled(boolean enabled);

    void setupRefresh(Paginator.PageState<Object> pageState, Function0<Unit> onRefreshClickListener);
}
