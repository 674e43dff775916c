package app.ui.adapter

import delegation.AdapterDelegate
import delegation.BaseListAdapter

/**
 * Allows you to provide one or more delegate adapters.
 */
open class DelegatingAdapter(vararg delegates: AdapterDelegate<List<Any>>) :
    BaseListAdapter<Any>(
        PayloadDiffCallback(),
        *delegates,
    )
