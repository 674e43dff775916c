/*
 * Process-wide logger that writes to Android's log under the FirebasePerformance tag at debug,
 * info, warn and error levels. Every method returns without logging or formatting until enabled is
 * set to true, so format strings are turned into text only while logging is on. getInstance
 * creates the single instance lazily, and its constructor also creates the shared NumberFormatter
 * if none exists yet.
 */
package app.numberformat;

import android.util.Log;

import java.util.Locale;

public final class PerformanceLogger {
    public static volatile PerformanceLogger instance;
    public final NumberFormatter delegate;
    /**
     * Starts false, so a fresh instance logs nothing until a caller turns it on.
     */
    public boolean enabled = false;

    public PerformanceLogger() {
        NumberFormatter numberFormatter;
        // Locking on NumberFormatter.class makes the check and the creation one step, so two
        // loggers built at the same moment still share one NumberFormatter.
        synchronized (NumberFormatter.class) {
            if (NumberFormatter.instance == null) {
                NumberFormatter.instance = new NumberFormatter();
            }
            numberFormatter = NumberFormatter.instance;
        }
        this.delegate = numberFormatter;
    }

    public static PerformanceLogger getInstance() {
        // This is double-checked locking on the volatile field: once the instance exists, the
        // unlocked read skips the lock.
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String str) {
        if (this.enabled) {
            Log.d("FirebasePerformance", str);
        }
    }

    public final void debugFormat(String str, Object... objArr) {
        if (this.enabled) {
            // Locale.ENGLISH fixes number formatting regardless of the device locale. For example,
            // "%.2f ms" with 1.5 gives "1.50 ms" even where the device uses a decimal comma.
            String format = String.format(Locale.ENGLISH, str, objArr);
            Log.d("FirebasePerformance", format);
        }
    }

    public final void errorFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            Log.e("FirebasePerformance", format);
        }
    }

    public final void infoFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            Log.i("FirebasePerformance", format);
        }
    }

    public final void warn(String str) {
        if (this.enabled) {
            Log.w("FirebasePerformance", str);
        }
    }

    public final void warnFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            Log.w("FirebasePerformance", format);
        }
    }
}
