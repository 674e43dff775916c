package app.ui.fragment

import a2.x2_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Sets the appearance of the system bars.
 *
 * Re-applies it when the owner enters the [Lifecycle.Event.ON_START] state and
 * reverts to the initial state when the owner enters the [Lifecycle.Event.ON_STOP] state.
 */
class SystemBarsStyler(fragment: Fragment) : LifecycleEventObserver {
    /**
     * Both arguments come from the host activity, so the styler must be built while the fragment
     * is attached or requireActivity() throws.
     */
    private val controller = x2_2(fragment.requireActivity().window, fragment.requireActivity().window.decorView)
    private val initialLightBars: Boolean

    init {
        // The current bar lightness is captured once here and is what ON_STOP restores.
        initialLightBars = controller.a.c().also { controller.a.b() }
        fragment.lifecycle.addObserver(this)
    }

    private var lightBars: Boolean? = null

    fun setLightBars(value: Boolean) {
        lightBars = value
        controller.a.e(value)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> lightBars?.let { controller.a.e(it) }
            // Restoring happens only if setLightBars was called; otherwise the bars were never
            // changed and are left alone.
            Lifecycle.Event.ON_STOP -> lightBars?.let { controller.a.e(initialLightBars) }
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> Unit
        }
    }
}
