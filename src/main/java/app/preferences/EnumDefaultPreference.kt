/*
 * Provides a property delegate that stores an enum constant by its name in SharedPreferences. An
 * unknown or missing name reads as the default, and an optional flow is seeded at construction and
 * updated on each write.
 */
package app.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.reflect.KProperty

class EnumDefaultPreference<T : Enum<T>>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val values: Array<T>,
    defaultValue: T = values[0],
    flow: MutableSharedFlow<T>? = null,
) : PreferenceDelegate<T>(flow, defaultValue) {

    init {
        flow?.tryEmit(currentValue())
    }

    // Stored constant looked up by name, falling back to the default
    fun currentValue(): T {
        val name = preferences.getString(key, "")
        // Names are matched exactly. A constant that has been renamed since it was stored reads
        // back as the default.
        return values.find { it.name == name } ?: defaultValue
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = currentValue()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences.edit()
            .putString(key, value.name)
            .apply()
        emit(thisRef, value, property)
    }
}
