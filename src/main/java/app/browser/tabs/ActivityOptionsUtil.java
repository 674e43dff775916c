/*
 * Turns identity sharing on or off for an activity launch on the given ActivityOptions.
 */
package app.browser.tabs;

import android.app.ActivityOptions;

public final class ActivityOptionsUtil {
    public static void setShareIdentity(ActivityOptions activityOptions, boolean enabled) {
        activityOptions.setShareIdentityEnabled(enabled);
    }
}
