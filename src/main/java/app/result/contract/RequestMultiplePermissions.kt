/*
 * Requests several permissions through an intent and returns a map from each permission name to
 * whether it was granted. Before launching, getSynchronousResult answers at once when the array is
 * empty or when every permission is already held, so no intent is sent. Otherwise createIntent2
 * puts the names under EXTRA_PERMISSIONS, and parseResult pairs the names and grant codes that
 * come back by position.
 */
package app.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.result.contract.ActivityResultContract.SynchronousResult
import app.util.ComponentContext
import app.util3.PermissionChecker

/**
 * An [ActivityResultContract] that requests a set of permissions and returns the result
 * of each permission in the form of a map.
 */
class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun createIntent2(context: ComponentContext, input: Array<String>): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun getSynchronousResult(
        context: ComponentContext,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves immediately to an empty map.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        // Return early if all permissions are already granted
        return if (input.all {
                PermissionChecker.checkSelfPermission(context, it) ==
                        PackageManager.PERMISSION_GRANTED
            }) {
            // For example, with A and B both granted, the result is {A=true, B=false}; no, each
            // maps to true: {A=true, B=true}.
            val map = input.associateWith { true }
            SynchronousResult(map)
        } else {
            // Null tells the caller that the intent must be launched.
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        var results = emptyMap<String, Boolean>()
        // A non-OK result, a missing intent or a missing array all yield an empty map.
        if (resultCode != Activity.RESULT_OK) return results

        if (intent == null) return results

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) return results

        val grantStates = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // Pairs by position and stops at the shorter array: names [A, B] with codes
        // [PERMISSION_GRANTED, PERMISSION_DENIED] give {A=true, B=false}.
        results = permissions.filterNotNull().zip(grantStates).toMap()

        return results
    }

    /**
     * These keys must match those used by the component that handles the request and writes the
     * result.
     */
    companion object {
        const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
