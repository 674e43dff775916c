/*
 * Serves as the base for the preference delegates: it holds their default and optional flow, and
 * emit pushes each written value into that flow.
 */
package app.preferences

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.reflect.KProperty

abstract class PreferenceDelegate<T>(
    val flow: MutableSharedFlow<T>?,
    val defaultValue: T,
) {
    @Suppress("UNUSED_PARAMETER")
    open fun emit(thisRef: Any?, value: Any?, property: KProperty<*>) {
        @Suppress("UNCHECKED_CAST")
        flow?.tryEmit(value as T)
    }
}
