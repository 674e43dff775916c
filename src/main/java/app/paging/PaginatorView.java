/*
 * View operations a paginator uses to append item batches and show loading and more-items state.
 */
package app.paging;

import java.util.List;

public interface PaginatorView {
    void addItems(List<? extends Object> items, Runnable onComplete);
    void setLoading(boolean loading);
    void setMoreItemsAvailable(boolean available);
    interface Listener {
        void onComplete();
    }
}
