package ui.cells

import io.lanrerex.android.core.ui.databinding.CellAddressFullBinding
import io.lanrerex.android.R
import app.util4.RoundedOutlineProvider
import app.common.ext.resolveThemeColor
import app.common.ext.getDimension2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A binder class responsible for binding data to an [AdapterDelegateViewBindingViewHolder]
 * specifically for displaying a full address cell.
 *
 * @param onClick A function that takes an [AddressFullCell] as a parameter and is called by the cell's click listener.
 */
internal class AddressFullInitializer(private val onClick: (AddressFullCell) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<AddressFullCell, CellAddressFullBinding>) -> Unit {

    /**
     * Sets up the holder's views and listeners; the per-item data is bound later by the registered
     * binder.
     */
    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<AddressFullCell, CellAddressFullBinding>) {
        with(adapterDelegate.binding) {
            image.apply {
                // clip the image to a rounded outline
                clipToOutline = true
                outlineProvider = RoundedOutlineProvider(adapterDelegate.context.getDimension2(R.dimen.space_8), true)
            }
        }

        // icon color resolved from the theme attribute
        val colorFilter = adapterDelegate.context.resolveThemeColor(R.attr.text_icons_gray_500)

        // binding data and the click listener to views
        adapterDelegate.bind(
            AddressFullBinder(
                adapterDelegate,
                AddressFullCellBindingsClickListener(adapterDelegate, onClick),
                colorFilter
            )
        )
    }
}
