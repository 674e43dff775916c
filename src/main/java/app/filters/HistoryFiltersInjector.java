/*
 * Injection entry point the generated component is cast to, used to fill a HistoryFiltersFragment.
 */
package app.filters;

import io.lanrerex.android.feature.history.impl.list.filters.HistoryFiltersFragment;

public interface HistoryFiltersInjector {
    void injectHistoryFilters(HistoryFiltersFragment fragment);
}
