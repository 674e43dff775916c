/*
 * A migrations producer that ignores its Context and always returns an empty list, so it supplies
 * no migrations.
 */
package app.datastore

import android.content.Context
import app.datastore.core.ValueHolder
import datastore.prefs.Preferences

object DataStoreNoOpCallback : (Context) -> List<ValueHolder<Preferences>> {
    override fun invoke(it: Context): List<ValueHolder<Preferences>> {
        return emptyList()
    }

}
