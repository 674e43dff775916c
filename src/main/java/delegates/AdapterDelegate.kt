package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A row delegate on a view binding (adapterdelegates' DSL) in its callers' argument order:
 * binding, the rows it draws, the binding of one row, the inflater.
 */
inline fun <reified I : T, T, V : ViewBinding> AdapterDelegate(
    noinline viewBinding: (LayoutInflater, ViewGroup) -> V,
    noinline on: (T, List<T>, Int) -> Boolean,
    noinline block: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater,
): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<T>> =
    adapterDelegateViewBinding(viewBinding, on, layoutInflater, block)
