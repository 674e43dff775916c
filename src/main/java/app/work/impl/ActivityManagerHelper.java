/*
 * Returns recorded process exit reasons for the caller's package; the zero pid and count mean no
 * filter or limit.
 */
package app.work.impl;

import android.app.ActivityManager;

import java.util.List;

public final class ActivityManagerHelper {
    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
