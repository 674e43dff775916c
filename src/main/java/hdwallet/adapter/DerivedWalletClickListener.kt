/*
 * Passes the holder's item to onClick when the row is tapped. The item is read at click time, so a
 * recycled row reports its current model.
 */
package hdwallet.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.presentation.model.DerivedWalletModel
import io.lanrerex.android.databinding.ItemWalletDerivedBinding

internal class DerivedWalletClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedBinding>,
    private val onClick: (DerivedWalletModel) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        onClick.invoke(holder.item)
    }
}
