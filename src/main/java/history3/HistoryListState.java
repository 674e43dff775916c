/*
 * Snapshot of the history list screen: the rows to show, plus flags for more pages, emptiness and
 * a refresh in progress.
 */
package history3;

import java.util.ArrayList;
import java.util.List;

public final class HistoryListState {
    public final boolean hasMore;
    public final boolean isEmpty;
    public final boolean isRefreshing;
    public final List<Object> items;

    public HistoryListState(ArrayList arrayList, boolean hasMore, boolean isEmpty, boolean isRefreshing) {
        this.items = arrayList;
        this.hasMore = hasMore;
        this.isEmpty = isEmpty;
        this.isRefreshing = isRefreshing;
    }
}
