/*
 * Ignores the observed value and, on every change, launches a coroutine in the fragment's
 * lifecycleScope built from the given action and owner.
 */
package app.swap2

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchOnChangeObserver(
    private val owner: SwapController,
    private val launchAction: Runnable
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        owner.fragment.lifecycleScope.launch(block = UiRefreshContinuation(launchAction, owner))
    }
}
