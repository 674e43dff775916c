package delegates

import androidx.fragment.app.Fragment
import app.util4.PermissionLauncher
import app.util4.SheetState

/**
 * The fragment's permission request launcher: its result, as a [SheetState] (collapsed: granted,
 * hidden: denied, expanded: denied for good), goes to [onResult].
 */
fun <F : Fragment, S : SheetState> F.viewBindingDelegate(onResult: (SheetState) -> Unit) =
    PermissionLauncher(this, onResult)
