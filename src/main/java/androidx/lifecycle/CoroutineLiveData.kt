/*
 * Ties the coroutine work held in m to observer activity: becoming active cancels any pending
 * deactivation job in g and starts the activation block once into f, while becoming inactive
 * launches the deactivation block on the immediate main dispatcher.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CoroutineLiveData<T> : s0_2<T>() {
    var m: e_2<T>? = null

    override fun onActive() {
        super.onActive()
        m?.apply {
            g?.cancel()
            g = null
            if (f == null) {
                f = d.launch {
                    ActivationBlock(this@apply)
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        m?.apply {
            // A second inactive call without an active call in between fails here, since onActive
            // is what clears g.
            check(g == null) { "Cancel call cannot happen without a maybeRun" }
            g = d.launch(Dispatchers.Main.immediate) {
                DeactivationBlock(this@apply)
            }
        }
    }

    suspend fun m() {
        // no-op
    }
}
