/*
 * Shared singleton factory whose threads run the given task under the fixed name kronos-android.
 */
package app.ntp;

import java.util.concurrent.ThreadFactory;

public final class KronosThreadFactory implements ThreadFactory {

    public static final KronosThreadFactory INSTANCE = new KronosThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "kronos-android");
    }
}
