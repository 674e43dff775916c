/*
 * Fills one provider row from the holder's current BrileRiaProviderUiModel. It sets the name,
 * amount, badges, border tint, subtitle and logo. The payloads are never read, so every bind
 * rewrites every field.
 */
package app.brileria.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.common.ext.dpToPxInt
import app.common.ext.resolveThemeColor
import app.common.ext.setMarginsWithDefaults
import com.bumptech.glide.Glide
import io.lanrerex.android.R
import io.lanrerex.android.feature.fiat.impl.databinding.ItemProviderBinding
import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ProviderItemBinder(
  private val holder: AdapterDelegateViewBindingViewHolder<BrileRiaProviderUiModel, ItemProviderBinding>,
) : (List<Any>) -> Unit {

  override fun invoke(payloads: List<Any>): Unit = with(holder.binding) {
    val context = name.context
    name.text = holder.item.name
    receiveAmount.text = holder.item.formattedBuyAmount
    bestPriceBadge.isVisible = holder.item.isBestPrice
    // A null or blank promotingString hides the badge; isInvisible keeps its layout space.
    val hideSpecialBadge = holder.item.promotingString.isNullOrBlank()
    specialOfferBadge.isInvisible = hideSpecialBadge
    if (!hideSpecialBadge) {
      specialOfferBadge.text = holder.item.promotingString
      // When the best-price badge is also shown, the special badge gets 20dp left padding and a
      // -16dp margin, otherwise 8dp and 0.
      if (holder.item.isBestPrice) {
        specialOfferBadge.updatePadding(left = context.dpToPxInt(20))
        specialOfferBadge.setMarginsWithDefaults(context.dpToPxInt(-16))
      } else {
        specialOfferBadge.updatePadding(left = context.dpToPxInt(8))
        specialOfferBadge.setMarginsWithDefaults(context.dpToPxInt(0))
      }
    }

    // The cast requires the background to be a LayerDrawable with at least two layers, or this
    // line or the next fails.
    val backgroundDrawable = background.background as LayerDrawable
    backgroundDrawable.getDrawable(0)
      .setTint(context.resolveThemeColor(R.attr.bg_main))
    // Layer 1 is tinted static_brand for a selected item and border_2ry otherwise.
    backgroundDrawable.getDrawable(1)
      .setTint(
        context.resolveThemeColor(
          if (holder.item.isSelected) R.attr.static_brand else R.attr.border_2ry,
        ),
      )

    // This is set on every bind, so a recycled row never keeps the previous item's message.
    subtitle.text = holder.item.errorMessage
    logo.clipToOutline = true
    // Until iconUrl loads, the bg_2ry colour fills the logo, clipped to its outline.
    Glide.with(context)
      .load(holder.item.iconUrl)
      .placeholder(ColorDrawable(context.resolveThemeColor(R.attr.bg_2ry)))
      .into(logo)
  }
}
