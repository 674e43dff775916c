/*
 * Declares builders that map an analytics screen, with back-button and fullscreen flags, an event
 * name, or a visibility flag and previous screen, to direction objects.
 */
package app.analytics3;

import io.lanrerex.android.analytics.AnalyticsEvent;

import app.navigation3.ToEvbeLixDirections;
import app.navigation3.ToQuabeMexDirections;

public interface ScreenEventFactory {
    ToEvbeLixDirections createScreenEvent(AnalyticsEvent.Screen screen, boolean hasBackButton, boolean fullscreen);

    ToQuabeMexDirections createVisibilityEvent(boolean visible, AnalyticsEvent.Screen previousScreen);

    ToEvbeLixDirections createNamedEvent(AnalyticsEvent.Screen screen, String eventName);
}
