package listdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A list row kind drawn on a view binding: rows that [on] claims are inflated by [viewBinding]
 * and set up by [block].
 */
@Suppress("FunctionName")
inline fun <reified I : T, T, V : ViewBinding> BindingAdapterDelegate(
    noinline viewBinding: (LayoutInflater, ViewGroup) -> V,
    noinline on: (T, List<T>, Int) -> Boolean,
    noinline block: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<T>> =
    adapterDelegateViewBinding(viewBinding = viewBinding, on = on, layoutInflater = layoutInflater, block = block)
