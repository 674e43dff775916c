/*
 * Holder setup lambda for any holder type that registers no views, listeners or bind callback.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

val emptyAdapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>.() -> Unit = { }
