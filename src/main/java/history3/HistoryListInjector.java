/*
 * Hilt entry point that injects dependencies into a HistoryListFragment instance.
 */
package history3;

import io.lanrerex.android.feature.history.impl.list.HistoryListFragment;

public interface HistoryListInjector {
    void injectHistoryListFragment(HistoryListFragment historyListFragment);
}
