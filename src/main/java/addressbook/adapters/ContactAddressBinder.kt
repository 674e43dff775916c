package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.content.res.ColorStateList
import android.text.TextWatcher
import app.common.ext.resolveThemeColor
import contacts.ui.UIEditableAddressListItem as ContactAddressItem
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemContactAddressBinding
import kotlin.jvm.internal.Ref
import androidx.core.widget.doOnTextChanged

/**
 * Rebinds a contact address row; the watcher refs persist across binds of the same holder, so each
 * bind can remove the watchers the previous bind added.
 */
class ContactAddressBinder constructor(
    private val nameWatcher: Ref.ObjectRef<TextWatcher>,
    private val delegate: AdapterDelegateViewBindingViewHolder<ContactAddressItem, ItemContactAddressBinding>,
    private val addressWatcher: Ref.ObjectRef<TextWatcher>,
    private val callback: FragmentResultHandler,
) : ((List<*>) -> Unit) {
    override fun invoke(list: List<*>) {
        // Drop the previous watchers so that setting the texts below does not trigger them
        nameWatcher.element?.let {
            delegate.binding.edtAddressName.removeTextChangedListener(it)
        }
        addressWatcher.element?.let {
            delegate.binding.edtAddress.removeTextChangedListener(it)
        }
        with(delegate.binding) {
            val removeIconTint = delegate.context.resolveThemeColor(
                if (delegate.item.isRemovable) R.attr.text_icons_main else R.attr.text_icons_gray_300
            )
            remove.setImageTintList(ColorStateList.valueOf(removeIconTint))
            // The icon tint and the enabled state both follow isRemovable, so a row that cannot be
            // removed looks dimmed and ignores taps.
            remove.isEnabled = delegate.item.isRemovable
            edtAddress.setText(delegate.item.address)
            // The validator, still attached, has set or cleared the error for the new text (so none
            // is left from the item previously bound to this recycled row); a forced error is set
            // after it, as the validator would clear it.
            if (delegate.item.forceShowError) edtAddress.setError(delegate.context.getString(R.string.text_addressbook_invalid_address))
            edtAddressName.setText(delegate.item.name)
            // Watchers are attached only after the texts are set, so the programmatic text change
            // does not report an edit back to the callback.
            addressWatcher.element = edtAddress.doOnTextChanged(ContactLabelUpdater(callback, delegate))
            nameWatcher.element = edtAddressName.doOnTextChanged(ContactNameUpdater(callback, delegate))
        }
    }
}
