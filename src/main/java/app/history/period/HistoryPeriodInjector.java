/*
 * The injection entry point that the bottom sheet base class calls through its generated
 * component.
 */
package app.history.period;

import io.lanrerex.android.feature.history.impl.list.period.HistoryPeriodBottomSheet;

public interface HistoryPeriodInjector {
  void inject(HistoryPeriodBottomSheet bottomSheet);
}
