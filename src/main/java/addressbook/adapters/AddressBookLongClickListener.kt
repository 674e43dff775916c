package addressbook.adapters

import android.view.View
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import xl.a_2

class AddressBookLongClickListener(
    private val adapterDelegate: a_2<UIContactWalletListItem, ItemAddressBookBinding>,
private val onLongClick: ((@kotlin.ParameterName(name = "view") View, @kotlin.ParameterName(name = "item") UIContactWalletListItem, @kotlin.ParameterName(name = "isContact") Boolean) -> Unit)?
) : View.OnLongClickListener {
    /**
     * Returns true so the long press counts as consumed and no ordinary click follows it. The
     * options view is passed in place of the pressed view, and isContact is always true here.
     */
    override fun onLongClick(view: View): Boolean {
        onLongClick?.invoke(adapterDelegate.Z.options, adapterDelegate.x(), true)
        return true
    }
}
