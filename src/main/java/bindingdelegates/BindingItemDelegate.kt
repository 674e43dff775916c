package bindingdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A view-binding adapter delegate for rows of type [I], given in the order the settings screens
 * pass its parts: binding inflater, row matcher, holder set-up, then the parent's layout inflater.
 */
inline fun <reified I : T, T, V : ViewBinding> BindingItemDelegate(
    noinline viewBinding: (LayoutInflater, ViewGroup) -> V,
    noinline on: (T, List<T>, Int) -> Boolean,
    noinline block: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<T>> = adapterDelegateViewBinding(viewBinding, on, layoutInflater, block)
