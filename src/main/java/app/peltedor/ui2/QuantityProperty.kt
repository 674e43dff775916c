/*
 * An observable Int property whose every assignment writes the new value into the counter's
 * quantity text, then calls updateQuantity with it and true.
 */
package app.peltedor.ui2

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class QuantityProperty(initialValue: Int, val counter: ProductCounterView) :
    ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        ProductCounterView.quantityText(counter).text = newValue.toString()
        counter.updateQuantity(newValue, true)
    }
}
