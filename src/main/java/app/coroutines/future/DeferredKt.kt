/*
 * Wraps a Deferred as a Futures future, using DeferredCompleter as its resolver.
 */
package app.coroutines.future

import future.Futures
import kotlinx.coroutines.Deferred

fun Deferred<Any>.asListenableFuture(): Futures.CompleterFuture<Any?> {
    return Futures.createFuture(DeferredCompleter(deferred = this, "Deferred.asListenableFuture"))
}
