/*
 * Forwards each value to a listener assigned later, and accept throws with a message until one is
 * set.
 */
package app.tasks3

import util.ValueListener

class DelegatingListener<T> : ValueListener<T> {
    var listener: ValueListener<T>? = null

    override fun accept(value: T) {
        val target = listener ?: throw NullPointerException("Listener is not set.")
        target.accept(value)
    }
}
