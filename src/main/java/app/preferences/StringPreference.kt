/*
 * Provides a nullable String delegate over SharedPreferences. It can mirror the value into an
 * optional StateFlow, which is seeded with the stored value at construction and updated on each
 * write.
 */
package app.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KProperty

class StringPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    defaultValue: String? = null,
    flow: MutableStateFlow<String?>? = null,
) : PreferenceDelegate<String?>(flow, defaultValue) {

    init {
        // Seeds the flow so collectors start with the persisted string, or with the default when
        // the key is absent.
        flow?.tryEmit(preferences.getString(key, defaultValue))
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        preferences.getString(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Writing null removes the key, so later reads return defaultValue.
        preferences.edit().putString(key, value).apply()
        emit(thisRef, value, property)
    }
}
