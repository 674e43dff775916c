/*
 * Adapts one stored target to two callback interfaces. d casts it to a (Boolean) -> Unit and
 * invoke casts it to pc.q_2, so a target of the wrong type throws ClassCastException.
 */
package app.media.bundle

import android.util.Log
import app.camera.adapter.f2_2

internal class TrackCallback(private val target: Any?) :
    x5.q_2.a_2, ie.s_2.a_2<f2_2.c_2> {

    override fun d(result: x5.u_2) {
        @Suppress("UNCHECKED_CAST")
        val callback = target as ((success: Boolean) -> Unit)?
        "Track event sent failed:$result:${result.e?.a ?: 500}".run {
            Log.e("[Peltedor] ", this)
            callback?.invoke(false)
        }
    }

    override fun invoke(listener: f2_2.c_2) {
        listener.b0(target as pc.q_2)
    }
}
