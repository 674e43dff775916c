/*
 * Passes every DataStore member to the wrapped store except updateData, which sets the frozen flag
 * on the transform's result before the delegate stores it.
 */
package datastore.prefs

import androidx.datastore.core.DataStore

class PreferenceDataStoreWrapper(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> by delegate {

    /**
     * The cast requires each transform to return a MutablePreferences instance.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData { currentData ->
            transform.invoke(currentData).apply {
                (this as MutablePreferences).frozen.set(true)
            }
        }
    }
}
