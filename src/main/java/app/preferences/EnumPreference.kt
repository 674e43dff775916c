/*
 * Provides a nullable enum delegate backed by SharedPreferences that stores constants by name. Any
 * stored name that matches no constant reads as null.
 */
package app.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class EnumPreference<T : Enum<T>>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val values: Array<T>,
) : PreferenceDelegate<T?>(null, null) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val name = preferences.getString(key, "")
        return values.find { it.name == name } ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        preferences.edit()
            .putString(key, value?.name)
            .apply()
        emit(thisRef, value, property)
    }
}
