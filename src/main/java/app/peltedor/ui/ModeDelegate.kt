/*
 * Property delegate that starts at KeyCellClickHandler.Default. After every assignment, even of an
 * equal value, it applies the new value to the owner through SimpleType.applyMode.
 */
package app.peltedor.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModeDelegate(val owner: SimpleType) : ObservableProperty<KeyCellClickHandler>(KeyCellClickHandler.Default) {
    override fun afterChange(property: KProperty<*>, oldValue: KeyCellClickHandler, newValue: KeyCellClickHandler) {
        SimpleType.applyMode(this.owner, newValue)
    }
}
