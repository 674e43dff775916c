package delegates

import androidx.fragment.app.Fragment
import app.util4.PermissionLauncher
import app.util4.PermissionResult

/**
 * The fragment's permission request launcher: its [PermissionResult] goes to [onResult].
 */
fun <F : Fragment, S : PermissionResult> F.permissionLauncher(onResult: (PermissionResult) -> Unit) =
    PermissionLauncher(this, onResult)
