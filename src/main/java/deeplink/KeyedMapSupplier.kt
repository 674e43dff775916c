/*
 * Builds a lookup map from each deeplink type's key to that type, with entries in declaration
 * order.
 */
package deeplink

class KeyedMapSupplier : Function0<Map<Any, DeeplinkType>> {
    override fun invoke(): Map<Any, DeeplinkType> {
        val values = DeeplinkType.entries
        val keySelector: Function1<DeeplinkType, Any> = { value -> value.key() }
        // If two entries share a key, the later one replaces the earlier one in the map.
        val result: Map<Any, DeeplinkType> = values.associateBy(keySelector)
        return result
    }
}
