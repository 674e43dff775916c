/*
 * Supplies stable item ids so the RecyclerView can match rows across list updates.
 */
package io.lanrerex.android.presentation.ui.settings

import app.ui.adapter.DelegatingAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.delegates.ActionListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SettingsAdapter(
    vararg delegates: AdapterDelegate<List<Any>>
) : DelegatingAdapter(*delegates) {

    /**
     * Returns the ActionListItem's id as a Long. Any other item type, or a position outside the
     * list, gets NO_ID.
     */
    override fun getItemId(position: Int): Long =
        (getItems()?.getOrNull(position) as? ActionListItem)?.id?.toLong() ?: RecyclerView.NO_ID
}
