package app.ui.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import delegation.BaseListAdapter

/**
 * Allows you to provide one or more delegate adapters.
 */
open class DelegatingAdapter(vararg delegates: DslViewBindingListAdapterDelegate<List<Any>>) :
    BaseListAdapter<Any>(
        PayloadDiffCallback(),
        *delegates,
    )
