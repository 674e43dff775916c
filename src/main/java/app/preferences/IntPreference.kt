/*
 * Provides a property delegate that reads and writes an Int in SharedPreferences under one key,
 * falling back to defaultValue when the key is absent.
 */
package app.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class IntPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    defaultValue: Int = 0,
) : PreferenceDelegate<Int>(null, defaultValue) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        preferences.getInt(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        preferences.edit().putInt(key, value).apply()
        emit(thisRef, value, property)
    }
}
