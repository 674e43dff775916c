/*
 * Keeps a Boolean whose every change, after it happens, is copied into the enabled flag of the
 * presenter that belongs to itemSelection.
 */
package app.peltedor.presenter

import app.delegate.ObservableProperty
import kotlin.reflect.KProperty

class BooleanPropertyDelegate(
    value: Boolean,
    private val itemSelection: BottomSheetHelper
) : ObservableProperty<Boolean>(value) {

    override fun afterChange(oldValue: Boolean, newValue: Boolean, property: KProperty<*>) {
        BottomSheetHelper.presenterOf(itemSelection).enabled = newValue
    }
}
