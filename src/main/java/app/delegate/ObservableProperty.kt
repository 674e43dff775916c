/*
 * Stores one value as a property delegate; setValue asks beforeChange first, and only when it
 * returns true stores the new value and calls afterChange.
 */
package app.delegate

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) {
    /**
     * Public and writable, so assigning it directly skips both hooks.
     */
    var value = initialValue
    open fun beforeChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ): Boolean = true

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    final override fun toString(): String = "ObservableProperty(value=$value)"
}
