/*
 * Choreographer frame callback that runs the given Runnable on the next frame and ignores the
 * frame time.
 */
package app.startup;

import android.view.Choreographer;

public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final Runnable action;

    public FrameCallbackRunner(Runnable action) {
        this.action = action;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        action.run();
    }
}
