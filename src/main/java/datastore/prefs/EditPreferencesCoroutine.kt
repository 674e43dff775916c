/*
 * Copies these preferences' map into a new MutablePreferences, lets the suspend transform edit
 * that copy, and returns it.
 */
package datastore.prefs

suspend fun Preferences.edit(
    transform: suspend MutablePreferences.() -> Unit
): Preferences {
    val mutablePreferences = MutablePreferences(asMap().toMutableMap(), false)
    transform.invoke(mutablePreferences)
    return mutablePreferences
}
