/*
 * Shows a list of options in a popup inflated from popup_menu_with_options. The callback handed up
 * to BasePopup finds the RecyclerView in that content, rounds its corners, gives it a vertical
 * linear layout and fills it through a delegation adapter with two kinds of rows. Clicking an
 * ActionMenuItem row passes an index to onSelected and then dismisses the window.
 */
package popup

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.common.ext.ViewGroupInflater
import app.common.ext.getDimension2
import io.lanrerex.android.R
import app.util4.RoundedOutlineProvider
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class OptionsMenuPopup(
    anchorView: View,
    items: List<Any?>,
    gravity: Int,
    onSelected: (Int) -> Unit
) : LayoutPopup(
    anchorView,
    R.layout.popup_menu_with_options,
    gravity,
    callback@{
        popupWindow,
        contentView ->

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)!!
        /**
         * Clipping to the outline is what lets the rounded outline set below actually cut the
         * list's corners.
         */
        recyclerView.setClipToOutline(true)
        val context = contentView.context
        val cornerRadius = context.getDimension2(R.dimen.space_16)
        recyclerView.outlineProvider = RoundedOutlineProvider(cornerRadius, true)
        context.let { LinearLayoutManager(it) }.let {
            recyclerView.layoutManager = it
        }

        /**
         * The first delegate takes only ActionMenuItem items and wires the click handler; the
         * second decides its items through OptionBindingPredicate.
         */
        val adapterDelegates = arrayOf<AdapterDelegate<List<Any?>>>(
            OptionClickAdapter { index ->
                onSelected(index)
                // onSelected runs before the window closes.
                popupWindow.dismiss()
            }.let {
                adapterDelegateViewBinding(
                    ItemOptionBindingFactory,
                    { item, _, _ ->
                        item is ActionMenuItem
                    }, block = it,
                    layoutInflater = ViewGroupInflater
                )
            },
            adapterDelegateViewBinding(OptionBindingPredicate, OptionPayloadBinder(), block = OptionPayloadMapper,
                layoutInflater = ViewGroupInflater
            )
        )
        val adapter = ListDelegationAdapter<List<Any?>>(*adapterDelegates)
        recyclerView.adapter = adapter
        adapter.setItems(items)
    }
)
