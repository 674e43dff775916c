/*
 * Registers a create-document launcher on a fragment. It asks the user where to save a file under
 * a suggested name and passes the chosen Uri, or null, to the callback. Registration happens at
 * construction, so the object must be built while the fragment is still being created.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.util4.IntentUtils

class FileBackupLauncher(
    fragment: Fragment,
    private val onFileSelected: (Uri?) -> Unit,
) {

    /**
     * Lets the picker accept any file type.
     */
    private val mimeType = "*/*"

    val launcher = fragment.registerForActivityResult(object : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, backupFileName: String): Intent {
            IntentUtils.initialized = true
            return Intent(Intent.ACTION_CREATE_DOCUMENT)
                .putExtra(Intent.EXTRA_TITLE, backupFileName)
                .setType(mimeType)
        }

        // The result code is not checked, so a cancelled picker that returns no intent yields
        // null.
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return intent?.data
        }
    }) {
        onFileSelected(it)
    }

    init {
        fragment.lifecycle.addObserver(FileBackupLifecycleObserver())
    }

    /** Opens the document picker with [backupFileName] as the suggested name. */
    fun launch(backupFileName: String) = launcher.launch(backupFileName)

}
