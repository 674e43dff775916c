/*
 * Registers a multiple-permission request launcher for a fragment and exposes it as a read-only
 * property delegate. A lifecycle observer creates the launcher on ON_CREATE, then clears it and
 * unregisters itself on ON_DESTROY; reading the property outside that window throws. Each result
 * is folded from per-permission outcomes into one PermissionResult passed to onResult.
 */
package app.util4

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionLauncher(
    private val fragment: Fragment,
    onResult: (PermissionResult) -> Unit
) : ReadOnlyProperty<Fragment, ActivityResultLauncher<Array<String>>> {
    /**
     * Null before ON_CREATE and after ON_DESTROY.
     */
    private var launcher: ActivityResultLauncher<Array<String>>? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Other lifecycle events return early and leave the current launcher untouched.
                launcher = when (event) {
                    // Registering on ON_CREATE meets the rule that registerForActivityResult is
                    // called before the fragment is started.
                    Lifecycle.Event.ON_CREATE -> fragment.registerForActivityResult(
                        ActivityResultContracts.RequestMultiplePermissions()
                    ) { result ->
                        val list = result.entries.map {
                            // A refused permission counts as Denied when the system would show a
                            // rationale for it, otherwise as DeniedForever.
                            when {
                                //Granted
                                it.value -> {
                                    PermissionResult.Granted
                                }
                                //Deny
                                fragment.shouldShowRequestPermissionRationale(it.key) -> {
                                    PermissionResult.Denied
                                }
                                //Deny and don't ask again
                                else -> {
                                    PermissionResult.DeniedForever
                                }
                            }
                        }
                        // An empty result map produces no callback at all.
                        if (list.isNotEmpty()) {
                            // DeniedForever outranks Denied: Granted plus Denied gives Denied,
                            // while Denied plus DeniedForever gives DeniedForever.
                            val permissionResult = when {
                                list.all { it is PermissionResult.Granted } -> {
                                    PermissionResult.Granted
                                }
                                list.any { it is PermissionResult.DeniedForever } -> {
                                    PermissionResult.DeniedForever
                                }
                                list.any { it is PermissionResult.Denied } -> {
                                    PermissionResult.Denied
                                }
                                else -> {
                                    PermissionResult.DeniedForever
                                }
                            }
                            onResult.invoke(permissionResult)
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        fragment.lifecycle.removeObserver(this)
                        null
                    }
                    else -> return
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ActivityResultLauncher<Array<String>> {
        // The field is read on every access, so the launcher must be used between the fragment's
        // creation and destruction.
        return launcher ?: throw IllegalStateException("Failed to Initialize Permission")
    }
}
