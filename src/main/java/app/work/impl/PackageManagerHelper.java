/*
 * Turns an app component on or off in the package manager, writing only when the current setting
 * differs from the requested one. The component is named from the context's package and the class
 * name. Changes are applied without killing the app and then logged, and any exception is logged
 * at debug level rather than thrown.
 */
package app.work.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.work.WorkLogger;

public final class PackageManagerHelper {
    public static final String TAG = WorkLogger.tag("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        // Starts as ENABLED and is switched to DISABLED only when disabling.
        int newState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        // The log word starts as disabled and flips when enabling; both the success and error
        // messages use it.
        String state = "disabled";
        String tag = TAG;
        try {
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, cls.getName()));
            // Only an explicit ENABLED counts as on, so DEFAULT reads as off: enabled=true on a
            // DEFAULT component writes ENABLED, while enabled=false on it is skipped.
            if (enabled != (componentEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)) {
                PackageManager packageManager = context.getPackageManager();
                ComponentName componentName = new ComponentName(context, cls.getName());
                if (!enabled) {
                    newState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                }
                // DONT_KILL_APP keeps the running process alive through the change.
                packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
                WorkLogger logger = WorkLogger.getLogger();
                StringBuilder sb = new StringBuilder(cls.getName());
                sb.append(" ");
                if (enabled) {
                    state = "enabled";
                }
                sb.append(state);
                logger.debug(tag, sb.toString());
                return;
            }
            // Reached when the component already has the requested state.
            WorkLogger.getLogger().debug(tag, "Skipping component enablement for ".concat(cls.getName()));
        } catch (Exception e) {
            WorkLogger logger = WorkLogger.getLogger();
            StringBuilder errorMessage = new StringBuilder(cls.getName());
            errorMessage.append("could not be ");
            if (enabled) {
                state = "enabled";
            }
            errorMessage.append(state);
            // Only log at debug level or below.
            if (((WorkLogger.LogcatLogger) logger).level <= Log.DEBUG) {
                // The exception is passed along so its stack trace appears in the log.
                Log.d(tag, errorMessage.toString(), e);
            }
        }
    }
}
