/*
 * Creates plain ActivityOptions that carry no extra launch settings.
 */
package app.browser.tabs;

import android.app.ActivityOptions;

public final class ActivityOptionsFactory {
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
