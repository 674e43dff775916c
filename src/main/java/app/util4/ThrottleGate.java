package app.util4;

import android.os.Handler;
import android.os.Looper;

// Uses a pending main-thread message as the throttle marker.
public final class ThrottleGate {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns true while a marker message is pending.
     * Otherwise schedules one after the given delay (350 ms when 0) and returns false.
     */
    public final synchronized boolean tryAcquire(long delayMs) {
        if (hasPending()) {
            return true;
        }
        // A delay of 0 is replaced by the default of 350 ms; any other value, including a negative
        // one, is used unchanged.
        scheduleDelayed(delayMs == 0 ? 350L : delayMs);
        return false;
    }

    public final synchronized boolean hasPending() {
        // Message code 0 is the marker; any other message sent to this handler with code 0 would
        // also count as pending.
        return handler.hasMessages(0);
    }

    public final synchronized void scheduleDelayed(long delayMs) {
        handler.sendEmptyMessageDelayed(0, delayMs);
    }
}
