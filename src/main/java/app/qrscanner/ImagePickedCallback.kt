/*
 * Passes a picked image uri to the fragment's image scan.
 */
package app.qrscanner

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment
import io.lanrerex.android.presentation.ui.qrScanner.scanImageUri
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultCallback

class ImagePickedCallback(private val fragment: ScanQrCodeFragment) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        // A null uri, as when the picker is closed with no choice, is ignored. The scan runs in
        // the view lifecycle scope, so it is cancelled along with the view.
        result?.let {
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.scanImageUri(it) }
        }
    }
}
