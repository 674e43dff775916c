/*
 * The type value picks the action. Type 0 schedules a SwitchedExecutorTask on the main thread
 * after a randomized delay. Every other type calls d on arg0 with the a and b fields of arg1. The
 * arguments are cast per type, so a mismatched pair throws ClassCastException.
 */
package app.startup;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class SwitchedDelayedTask implements Runnable {
    public final int type;
    public final Object arg0;
    public final Object arg1;

    public SwitchedDelayedTask(int type, Object arg0, Object arg1) {
        this.type = type;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                var initializer = (ProfileInstallerInitializer) arg0;
                var appContext = (Context) arg1;

                // getClass throws NullPointerException here when no initializer was passed.
                initializer.getClass();

                Handler mainHandler = Build.VERSION.SDK_INT >= 28
                        ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());

                // 5 seconds of fixed delay
                int delayMs = 5_000;

                // plus a random delay below 1000 ms
                delayMs += new Random().nextInt(Math.max(1000, 1));

                mainHandler.postDelayed(new SwitchedExecutorTask(0, appContext), delayMs);
            }
            default -> {
                var outer = (kk.f_2) arg0;
                var preview = (kk.b_2) arg1;

                outer.d(preview.a, preview.b);
            }
        }
    }
}
