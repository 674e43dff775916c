/*
 * Wraps one named private SharedPreferences file with small read, write and delete helpers.
 * Subclasses only pass their own file name. Writes go through edit blocks, and removeExpired
 * sweeps out time-limited entries.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

open class PrefsStore(context: Context, prefsName: String) {

    /**
     * The file is opened on first access, not at construction.
     */
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getStoredValue(key: String) = prefs.all[key]

    fun putLong(value: Long, key: String) =
        prefs.edit { putLong(key, value) }

    fun putValue(value: Any?, key: String) =
        prefs.edit {
            // Only these five types are written; any other value, null included, leaves the key
            // unchanged.
            when (value) {
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
            }
        }

    fun remove(key: String, immediately: Boolean) {
        val editor = prefs.edit()
        editor.remove(key)
        if (immediately) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    fun removeExpired() {
        // An entry counts as expired when its key contains ttl and its Long value, read as epoch
        // milliseconds, is at or before now. For example, a value of 1000 with now at 2000 is
        // removed.
        prefs.all.forEach { (k, v) ->
            if (v is Long && v <= System.currentTimeMillis() && k.contains("ttl")) {
                remove(k, true)
            }
        }
        val editor = prefs.edit()
        editor.apply()
        editor.apply()
    }

}
