/*
 * Wraps one target for two roles: apply calls it as a list-returning function, while invoke treats
 * it as a PlaybackState and sends its tracks to a listener.
 */
package app.wrappers

import app.functional.Mapper
import playback.ListenerList
import player.Player

class ListMapperCallback(val target: Any) : ListenerList.Action, Mapper<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        return (target as (Any?) -> List<*>).invoke(o)
    }

    override fun invoke(o: Any?) {
        val state = target as PlaybackState
        (o as Player.Listener).onTracksChanged(PlayerController.tracksOf(state))
    }
}
