/*
 * The fragment base casts its component to this and calls it once to inject.
 */
package history.details.jobs;

import io.lanrerex.android.feature.history.impl.details.HistoryDetailsFragment;

public interface HistoryDetailsFragmentInjector {
    void injectHistoryDetailsFragment(HistoryDetailsFragment historyDetailsFragment);
}
