/*
 * Runs one of three actions chosen by kind. Kind 0 calls t on an h0_2 target's U with q.e() while
 * holding q0, then may post an invalidation to the main thread. Kind 1 releases a Releasable, and
 * any other kind asks a TextInputView for input focus.
 */
package app.ui.tasks

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.common.Releasable
import app.ui.tasks.h0_2
import io.lanrerex.android.design.customViews.TextInputView

class CallbackRunnable(val target: Drawable.Callback?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val value = target as h0_2
                val frameLock = value.q0
                val imageSink = value.U
                // When U is null, nothing runs and the lock is never touched.
                if (imageSink != null) {
                    try {
                        frameLock.acquire()
                        imageSink.t(value.q.e())
                        // Invalidation has to happen on the main thread, so it is posted there.
                        if (h0_2.v0 && value.o0) {
                            // The Handler and its DismissRunnable are created on the first post
                            // and reused on later runs.
                            if (value.r0 == null) {
                                value.r0 = Handler(Looper.getMainLooper())
                                value.s0 = DismissRunnable(0, value)
                            }
                            // DismissRunnable kind 0 calls invalidateDrawable on the target's
                            // callback.
                            value.r0.post(value.s0)
                        }
                    } catch (ignored: InterruptedException) {
                    } finally {
                        frameLock.release()
                    }
                }
            }
            1 -> Releasable.release(target as Releasable)
            else -> {
                val value = target as TextInputView
                value.requestInputFocus()
            }
        }
    }
}
