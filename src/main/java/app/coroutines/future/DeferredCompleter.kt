/*
 * Adapts a coroutine Deferred to the Futures resolver contract: resolve attaches a handler that
 * settles the completer when the Deferred finishes, and invoke fires an EventListener event.
 */
package app.coroutines.future

import app.events.EventListener
import app.listeners.ListenerSet
import future.Futures
import kotlinx.coroutines.Deferred

class DeferredCompleter(
    private val deferred: Deferred<Any?>,
    private val loggingTag: String,
) : Futures.Resolver, ListenerSet.Event<Any?> {

    override fun resolve(completer: Futures.Completer<Any?>): Any {
        deferred.invokeOnCompletion(DeferredCompletionHandler(completer, deferred))
        return loggingTag
    }

    override fun invoke(listener: Any?) {
        (listener as EventListener).onEvent()
    }
}
