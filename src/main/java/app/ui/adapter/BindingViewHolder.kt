/*
 * A view holder that keeps a view binding and uses its root as the item view.
 */
package app.ui.adapter

import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T, VB : ViewBinding>(val binding: VB) :
    BaseViewHolder<T>(binding.root)
