/*
 * Stores factories in a map whose string key j1_2.i builds from each factory key's url, method and
 * headers; equality and hashing use only the per-instance random id, never the collections'
 * contents.
 */
package app.registry

import app.value.ValueInterceptor
import com.google.android.gms.internal.measurement.j1_2
import di.context.InstanceFactory
import di.context.SingleInstanceFactory

/**
 * Registry of instance factories keyed by their mapping, identified by a random id.
 */
class RequestRegistry(val debugEnabled: Boolean = false) {
    val instanceId: String = java.util.UUID.randomUUID().toString()
    val observers = HashSet<SingleInstanceFactory<*>>()
    val requestsByKey = HashMap<String, InstanceFactory<*>>()
    val interceptors = HashSet<ValueInterceptor>()
    val pending = ArrayList<Any?>()

    fun register(factory: InstanceFactory<*>) {
        val k = factory.key
        // A later factory whose url, method and headers yield the same string replaces the earlier
        // one.
        requestsByKey[j1_2.i(k.url, k.method, k.headers)] = factory
    }

    override fun equals(other: Any?) = other is RequestRegistry && instanceId == other.instanceId
    override fun hashCode() = instanceId.hashCode()
}
