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
    onResult: (SheetState) -> Unit
) : ReadOnlyProperty<Fragment, ActivityResultLauncher<Array<String>>> {
    private var launcher: ActivityResultLauncher<Array<String>>? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                launcher = when (event) {
                    Lifecycle.Event.ON_CREATE -> fragment.registerForActivityResult(
                        ActivityResultContracts.RequestMultiplePermissions()
                    ) { result ->
                        val list = result.entries.map {
                            when {
                                //Granted
                                it.value -> {
                                    SheetState.CollapsedState
                                }
                                //Deny
                                fragment.shouldShowRequestPermissionRationale(it.key) -> {
                                    SheetState.HiddenState
                                }
                                //Deny and don't ask again
                                else -> {
                                    SheetState.ExpandedState
                                }
                            }
                        }
                        if (list.isNotEmpty()) {
                            val sheetState = when {
                                list.all { it is SheetState.CollapsedState } -> {
                                    SheetState.CollapsedState
                                }
                                list.any { it is SheetState.ExpandedState } -> {
                                    SheetState.ExpandedState
                                }
                                list.any { it is SheetState.HiddenState } -> {
                                    SheetState.HiddenState
                                }
                                else -> {
                                    SheetState.ExpandedState
                                }
                            }
                            onResult.invoke(sheetState)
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
        return launcher ?: throw IllegalStateException("Failed to Initialize Permission")
    }
}
