/*
 * An observable property starting at LayerType.Default that hands each assigned value, with the
 * counter, to ProductCounterView.applyLayerType.
 */
package app.peltedor.ui2

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class LayerTypeProperty(val counter: ProductCounterView) :
    ObservableProperty<LayerType>(LayerType.Default) {
    override fun afterChange(property: KProperty<*>, oldValue: LayerType, newValue: LayerType) {
        // Runs after the value is stored, even when it equals the old one; the initial Default is
        // not applied here.
        ProductCounterView.applyLayerType(counter, newValue)
    }
}
