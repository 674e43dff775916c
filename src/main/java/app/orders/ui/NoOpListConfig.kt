/*
 * Accepts a view-binding view holder and does nothing with it or its binding.
 */
package app.orders.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object NoOpListConfig : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {}
}
