/*
 * Keeps BrowserLauncher's static flag in step with whether a custom tab is showing, based on
 * navigation events.
 */
package app.util4;

import android.os.SystemClock;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

// Sets BrowserLauncher state for event codes 2 and 5, and clears it for 6.
public final class CustomTabsNavigationCallback extends CustomTabsCallback {
    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (navigationEvent == NAVIGATION_FINISHED || navigationEvent == TAB_SHOWN) {
            BrowserLauncher.hasCustomTabs = true;
        } else if (navigationEvent == TAB_HIDDEN) {
            BrowserLauncher.hasCustomTabs = false;
            // Records the hide time on the elapsedRealtime clock, which keeps counting through
            // sleep.
            BrowserLauncher.lastLaunchTime = SystemClock.elapsedRealtime();
        }
    }
}
