/*
 * Lazily builds one preferences data store per delegate, the first time the property is read from
 * a Context. The @Volatile field and the lock give double-checked creation, so concurrent first
 * reads build only one store and later reads skip the lock. The store is tied to the application
 * context. Its file comes from DataStoreFileProvider using this delegate's name, and the
 * migrations producer runs only once, inside the lock.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.protobuf.f1_2
import app.data2.CustomCorruptionHandler
import app.data2.SneakyThrowingFunction
import app.datastore.core.DataStoreImpl
import app.datastore.core.GetInitializerCoroutine
import app.datastore.core.ValueHolder
import datastore.prefs.PreferenceDataStoreWrapper
import datastore.prefs.Preferences
import datastore.prefs.PreferencesFileValidator
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class DataStoreDelegate(
    val name: String,
    private val corruptionHandler: CustomCorruptionHandler<Preferences>?,
    private val migrationsProducer: (Context) -> List<ValueHolder<Preferences>>,
    private val scope: CoroutineScope,
) {
    @Volatile
    private var cachedStore: PreferenceDataStoreWrapper? = null
    private val lock = Any()

    operator fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): PreferenceDataStoreWrapper {
        return cachedStore ?: synchronized(lock) {
            // This is checked again inside the lock because another thread may have built the
            // store while this one waited.
            if (cachedStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = migrationsProducer(applicationContext)
                cachedStore = PreferenceDataStoreWrapper(
                    DataStoreImpl(
                        PreferencesFileValidator(
                            DataStoreFileProvider(
                                applicationContext,
                                this
                            )
                        ),
                        f1_2.c(GetInitializerCoroutine(migrations)),
                        (corruptionHandler ?: SneakyThrowingFunction()),
                        scope,
                    )
                )
            }
            cachedStore!!
        }
    }

}
