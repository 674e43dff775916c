package app.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Provides a property delegate that reads and writes a Long in SharedPreferences under one key,
 * falling back to defaultValue when the key is absent.
 */
class LongPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    defaultValue: Long = 0,
) : PreferenceDelegate<Long>(null, defaultValue) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        preferences.getLong(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        preferences.edit().putLong(key, value).apply()
        emit(thisRef, value, property)
    }
}
