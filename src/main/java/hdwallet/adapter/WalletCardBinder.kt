/*
 * Renders a wallet card from the holder's current item on every bind and ignores payloads. It sets
 * clickability and dimming, the address, cover image and name, plus a right-hand icon chosen from
 * the wallet's flags.
 */
package hdwallet.adapter

import app.common.ext.loadImageFromInfo
import app.common.ext.resolveThemeColor
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.databinding.ItemWalletCardPickerBinding

internal class WalletCardBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<WalletData, ItemWalletCardPickerBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // The card is clickable when rootAddress is set or the wallet is a ledger. Only a
        // non-ledger with a null rootAddress becomes unclickable and is drawn at half alpha.
        val clickable = !(holder.item.rootAddress == null && !holder.item.isLedger)
        holder.binding.root.isClickable = clickable

        val alpha = if (clickable) 1f else 0.5f
        holder.itemView.alpha = alpha
        holder.binding.walletAddressCardTv.text = holder.item.shortenedAddress
        holder.binding.walletCoverImg.loadImageFromInfo(holder.item.cover)
        holder.binding.quabeMexNameTv.text = holder.item.name

        // isPublicOnly is checked first, so a public-only wallet gets the read-only icon even when
        // its phrase is not backed up. The pair 0 to 0 means no icon.
        val (resId, tintColorId) = when {
            holder.item.isPublicOnly -> R.drawable.ic_readonly_20 to
                holder.context.resolveThemeColor(R.attr.text_icons_gray_500)
            !holder.item.isPhraseBackedUp -> R.drawable.ic_warning_sign_outline_16 to
                holder.context.resolveThemeColor(R.attr.text_icons_error)
            else -> 0 to 0
        }

        // Passing 0 also clears an icon left over from a previously bound item.
        holder.binding.quabeMexNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
        // Index 2 is the right drawable. When resId is 0 there is none, so the tint step is
        // skipped.
        holder.binding.quabeMexNameTv.compoundDrawables.getOrNull(2)?.setTint(tintColorId)
    }
}
