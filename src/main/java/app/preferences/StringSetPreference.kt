/*
 * Provides a delegate for a string set in SharedPreferences that has no flow. An absent key reads
 * as an empty set.
 */
package app.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class StringSetPreference(
    private val preferences: SharedPreferences,
    private val key: String,
) : PreferenceDelegate<Set<String>>(null, emptySet()) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Set<String>? =
        preferences.getStringSet(key, defaultValue) ?: defaultValue

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>?) {
        // A null value removes the key. The emit call has no effect because the flow is null.
        preferences.edit().putStringSet(key, value).apply()
        emit(thisRef, value, property)
    }
}
