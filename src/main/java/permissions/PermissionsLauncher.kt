package permissions

import activityresult.PermissionsResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Registers a launcher asking for several runtime permissions at once; [onResult] gets one
 * answer for all of them. Must run while the fragment is being created (a property initializer).
 */
fun Fragment.registerPermissionsLauncher(
    onResult: (PermissionsResult) -> Unit
): Lazy<ActivityResultLauncher<Array<String>>> {
    val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        // An empty answer means the request was cancelled; nothing is reported then.
        if (grants.isEmpty()) return@registerForActivityResult
        val result = when {
            grants.values.all { it } -> PermissionsResult.Granted
            grants.any { (permission, granted) -> !granted && !shouldShowRequestPermissionRationale(permission) } ->
                PermissionsResult.DeniedForever
            else -> PermissionsResult.Denied
        }
        onResult(result)
    }
    return lazyOf(launcher)
}
