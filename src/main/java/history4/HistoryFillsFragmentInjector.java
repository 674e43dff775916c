/*
 * Injection entry point that fills the dependencies of a HistoryLimitOrderFillsFragment.
 */
package history4;

import io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsFragment;

public interface HistoryFillsFragmentInjector {
    void injectFragment(HistoryLimitOrderFillsFragment limitOrderFillsFragment);
}
