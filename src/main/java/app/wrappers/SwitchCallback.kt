/*
 * Wraps a payload whose meaning depends on kind: apply calls the payload as a function, while
 * invoke dispatches on kind.
 */
package app.wrappers

import app.functional.Mapper
import content.Refreshable
import listeners.Selector
import playback.ListenerList
import player.Player
import session.SessionCallback

class SwitchCallback(
    val kind: Int,
    val payload: Any,
) : ListenerList.Action, Selector.Listener, Mapper<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        return (payload as (Any?) -> Any?).invoke(o)
    }

    override fun invoke(p1: Any?) {
        // Kind 0 sends the PlaybackState payload's parameters to a Player.Listener, and kind 1
        // releases a SessionCallback. Every other kind resets a Refreshable.
        when (kind) {
            KIND_0 -> {
                val state = payload as PlaybackState
                (p1 as Player.Listener).onParametersChanged(state.parameters)
            }
            KIND_1 -> (p1 as SessionCallback).onRelease()
            else -> (p1 as Refreshable).reset()
        }
    }

    companion object {
        private const val KIND_0 = 0
        private const val KIND_1 = 1
    }
}
