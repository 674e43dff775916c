/*
 * Entry point that BaseSpeedUpFragment casts its generated component to in order to inject a
 * HistorySpeedUpFragment.
 */
package speedup;

import io.lanrerex.android.feature.history.impl.confirmation.speedup.HistorySpeedUpFragment;

public interface SpeedUpFragmentInjector {
    public void injectHistorySpeedUpFragment(HistorySpeedUpFragment historySpeedUpFragment);
}
