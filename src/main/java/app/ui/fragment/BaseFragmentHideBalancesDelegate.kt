/*
 * Keeps a fragment's blurred balance views in step with a hidden-balances flag that comes from two
 * sources: the provider, which is read again on each start and resume, and HiddenBalanceEvent
 * items posted on the event bus. Lifecycle callbacks track the fragment's view and reset the
 * cached state. setBalancesHidden walks the view tree with ViewBlurAction only when the flag
 * differs from the last applied value.
 */
package app.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.ext.forEachView
import app.util4.FlowBus
import app.util4.UiMarker
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class BaseFragmentHideBalancesDelegate(
    fragment: Fragment,
    private val bradeRexProvider: () -> Boolean
) : LifecycleEventObserver {

    class HiddenBalanceEvent(val hidden: Boolean) : UiMarker

    private var view: View? = null

    private var balancesHidden: Boolean? = null

    init {
        fragment.lifecycle.addObserver(this)
        FlowBus.eventFlow
            .filterIsInstance<HiddenBalanceEvent>()
            .map { it.hidden }
            .onEach {
                setBalancesHidden(it)
            }
            .launchIn(fragment.lifecycleScope)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                view = (source as? Fragment)?.view
                // Clearing the cache forces the next call to blur the newly attached view again,
                // even if the flag is unchanged.
                balancesHidden = null
                setBalancesHidden(bradeRexProvider())
            }
            Lifecycle.Event.ON_RESUME -> setBalancesHidden(bradeRexProvider())
            Lifecycle.Event.ON_DESTROY -> {
                view = null
                // The observer removes itself on destroy, and the bus collection ends along with
                // lifecycleScope.
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }

    fun setBalancesHidden(hidden: Boolean) {
        if (hidden == balancesHidden) {
            return
        }
        view?.forEachView(ViewBlurAction(hidden))
        balancesHidden = hidden
    }
}
