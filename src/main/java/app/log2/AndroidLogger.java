/*
 * Forwards messages to android.util.Log only while enabled is true; the flag starts false, so
 * output stays off until it is set.
 */
package app.log2;

import android.util.Log;

public final class AndroidLogger implements LogSink {

    public boolean enabled;

    @Override
    public final void println(int priority, String tag, String msg) {
        if (enabled) {
            Log.println(priority, tag, msg);
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
