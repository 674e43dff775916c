/*
 * Declares paired open and close calls for each screen, and exposes the resulting toolbar state as
 * observable LiveData.
 */
package app.analytics3;

import androidx.lifecycle.LiveData;

import io.lanrerex.android.analytics.AnalyticsEvent;

public interface ScreenTracker {
    void trackScreenOpened(AnalyticsEvent.Screen screen);

    LiveData<ToolbarState> getScreenState();

    void trackScreenClosed(AnalyticsEvent.Screen screen);
}
