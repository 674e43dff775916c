/*
 * Four states for a paged list. Idle, empty and loading are shared singletons, and loaded carries
 * the page state plus two flags: one says whether a refresh is running and one says whether more
 * pages remain.
 */
package io.lanrerex.android.feature.history.impl.list;

import app.paging.Paginator;

public interface ListState {
    final class ListIdle implements ListState {
        public static final ListIdle INSTANCE = new ListIdle();
    }
    final class ListEmpty implements ListState {
        public static final ListEmpty INSTANCE = new ListEmpty();
    }
    final class ListLoading implements ListState {
        public static final ListLoading INSTANCE = new ListLoading();
    }
    final class ListLoaded implements ListState {
        public final Paginator.PageState<Object> items;
        public final boolean isRefreshing;
        public final boolean hasMore;

        public ListLoaded(final Paginator.PageState<Object> items, final boolean isRefreshing, final boolean hasMore) {
            this.items = items;
            this.isRefreshing = isRefreshing;
            this.hasMore = hasMore;
        }
    }
}
