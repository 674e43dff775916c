/*
 * Adapts one target to four callback interfaces at once. Each method casts target to the type it
 * needs, so a given instance can serve only the interfaces that match its target. Only onSuccess
 * also branches on the action code.
 */
package app.tasks3

import androidx.fragment.app.d1_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.q0_2
import events.ListenerGroup
import futures.FutureAdapter
import media.MediaPlayer
import player.PlaybackState
import signals.CancelSignal
import tasks.SuccessListener

class CallbackAdapter(
    val action: Int,
    val target: Any
) : FutureAdapter.Resolver, CancelSignal.CancelListener, ListenerGroup.Event, SuccessListener {

    override fun onSuccess(result: Any?) {
        when (action) {
            3 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val subscriber = result as q0_2
                if (firebaseMessaging.g.b() && subscriber.h.a() != null) {
                    // The field is read while holding the subscriber's lock, which orders the read
                    // with other code that locks the same object, and the call below runs only
                    // when the read gives false.
                    val syncing = synchronized(subscriber) {
                        subscriber.g
                    }
                    if (!syncing) {
                        subscriber.h(0L)
                    }
                }
            }
            else -> {
                // Any code other than 3 treats target as a one-argument function and passes the
                // result straight through.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Any?
                callback.invoke(result)
            }
        }
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): Any? {
        (target as OutputSurface).closeCompleter = completer
        return "SurfaceOutputImpl close future complete"
    }

    override fun onCancel() {
        (target as d1_2.c_2).a()
    }

    override fun invoke(listener: Any?) {
        val playbackState = target as PlaybackState
        (listener as MediaPlayer.Listener).onTracksChanged(playbackState.trackSelection.tracks)
    }
}
