/*
 * Provides a property delegate that reads and writes a Boolean in SharedPreferences under one key.
 * It can mirror the value into an optional StateFlow, which is seeded at construction and updated
 * on each write.
 */
package app.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    defaultValue: Boolean,
    flow: MutableStateFlow<Boolean>? = null,
) : PreferenceDelegate<Boolean>(flow, defaultValue) {

    init {
        // Seeds the flow with the stored value, so collectors see the current setting before
        // anything is assigned.
        flow?.tryEmit(preferences.getBoolean(key, defaultValue))
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        preferences.getBoolean(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // apply() writes to disk asynchronously, but the in-memory value changes at once, so a
        // read right after this returns the new value.
        preferences.edit().putBoolean(key, value).apply()
        emit(thisRef, value, property)
    }
}
