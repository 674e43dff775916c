/*
 * Resolves the store file as datastore/<name>.preferences_pb under the app's files directory; for
 * example, "settings" gives filesDir/datastore/settings.preferences_pb.
 */
package app.datastore

import android.content.Context
import java.io.File

class DataStoreFileProvider(
    private val appContext: Context,
    private val storeConfig: DataStoreDelegate,
) : () -> File {
    override fun invoke(): File {
        val fileName = "${storeConfig.name}.preferences_pb"
        return File(appContext.applicationContext.filesDir, "datastore/$fileName")
    }
}
