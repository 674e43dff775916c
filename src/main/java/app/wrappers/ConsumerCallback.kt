/*
 * Wraps one target for two roles: accept calls it as a function, while invoke treats it as a
 * PlaybackState and reports its timeline to a listener.
 */
package app.wrappers

import app.functional.ValueConsumer
import playback.ListenerList
import player.Player

class ConsumerCallback(val target: Any) : ValueConsumer<Any?>, ListenerList.Action {

    override fun accept(o: Any?) {
        (target as (Any?) -> Unit).invoke(o)
    }

    override fun invoke(o: Any?) {
        val state = target as PlaybackState
        (o as Player.Listener).onTimelineChanged(state.timeline)
    }
}
