package app.ui.adapter

import app.ui.list.BaseListAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Allows you to provide one or more delegate adapters.
 */
open class DelegatingAdapter(vararg delegates: AdapterDelegate<List<Any>>) :
    BaseListAdapter<Any>(
        PayloadDiffCallback(),
        *delegates,
    )
