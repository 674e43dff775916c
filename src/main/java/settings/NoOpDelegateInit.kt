/*
 * Leaves the holder untouched: it attaches no listener and registers no bind callback.
 */
package settings

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object NoOpDelegateInit : (AdapterDelegateViewBindingViewHolder<Any, ViewBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Any, ViewBinding>) {}
}
