/*
 * Builds one list cell holding one card per appearance item, sizes the cards by weight, and
 * forwards each card's click to the supplied callback. On bind, it rebuilds the cards only when
 * the bound holder is a different object from the last one. Otherwise it reuses the stored
 * bindings. Every bind then refreshes each card's icon, title, selected state and background
 * tints. The bindings are matched to the holder's items by index.
 */
package app.settings8

import android.view.Gravity
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.graphics.drawable.LayerDrawable
import app.common.ext.dpToPxInt
import app.common.ext.getCompatColor
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import app.theme2.ThemeTinter
import app.theme2.ViewTreeTinter
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemSettingsCardBinding
import io.lanrerex.android.databinding.ItemSettingsCardBlockBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class SettingsCardAdapterDelegate(
    private val onItemClick: (AppearanceItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<AppearanceItemHolder, ItemSettingsCardBlockBinding>) -> Unit {

    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<AppearanceItemHolder, ItemSettingsCardBlockBinding>) {
        // Holds the holder last bound to this view. It is compared by reference, so a new holder
        // instance with equal contents still causes a rebuild.
        var items: AppearanceItemHolder? = null
        // Holds one binding per card, in the same order as item.items. The refresh loop below
        // reads item.items[index] for each binding and relies on this match.
        val bindings = arrayListOf<ItemSettingsCardBinding>()

        adapter.bind {
            val root = adapter.itemView as ViewGroup
            val context = adapter.context
            val item = adapter.item

            // Binding the same holder object again skips inflation and listener setup, keeping the
            // existing card views.
            if (items !== item) {
                root.removeAllViews()
                bindings.clear()

                // Each listener captures the appearanceItem from its own iteration, so a click
                // reports that card's item.
                item.items.forEachIndexed { index, appearanceItem ->
                    val cardBinding = ItemSettingsCardBinding.inflate(LayoutInflater.from(context), null, false)
                    cardBinding.root.setOnClickListener { onItemClick(appearanceItem) }
                    root.addView(
                        cardBinding.root,
                        LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The first card gets a 16dp start margin and the others get 6dp. With
                            // three cards the margins are 16|6, 6|6 and 6|16, so neighbouring
                            // cards sit 12dp apart.
                            marginStart = context.dpToPxInt(if (index == 0) 16 else 6)
                            // A single card is both first and last, so it gets 16dp on both sides.
                            marginEnd = context.dpToPxInt(if (index == item.items.size - 1) 16 else 6)
                            weight = 1f
                        }
                    )
                    bindings.add(cardBinding)
                }
            }

            // This is recorded after any rebuild, so the next bind of the same holder takes the
            // reuse path.
            items = item

            // This runs on every bind, even without a rebuild, so selection changes on a reused
            // holder still show.
            bindings.forEachIndexed { index, binding ->
                val appearanceItem = item.items[index]

                var icon = appearanceItem.icon
                // Mutating gives this drawable its own state, so the tint below does not spread to
                // other drawables loaded from the same resource.
                icon = icon.mutate()
                icon.setTintList(context.getColorStateList(R.color.text_selectable))
                binding.title.setCompoundDrawableAtGravity(Gravity.TOP, icon)
                // The selected state picks the colour from the text_selectable state list used for
                // the icon and the text.
                binding.title.isSelected = appearanceItem.selected
                binding.title.text = appearanceItem.title
                (binding.root.background as LayerDrawable).let {
                    // The cast requires a LayerDrawable background with at least two layers. Layer
                    // 0 is made transparent and layer 1 gets the border_2ry theme colour.
                    it.getDrawable(0).setTint(context.getCompatColor(android.R.color.transparent))
                    it.getDrawable(1).setTint(context.resolveThemeColor(R.attr.border_2ry))
                }

                // Register the text color tag (8) and drop tag 7
                binding.title.setTextColor(binding.title.context.getColorStateList(R.color.text_selectable))
                ThemeTinter.setThemeTag(binding.title, 8, R.color.text_selectable)
                val colorTags = ViewTreeTinter.getThemeTags(binding.title)
                // indexOfKey returns a negative value when key 7 is absent, and the removal is
                // then skipped.
                val tagIndex = colorTags.indexOfKey(7)
                if (tagIndex >= 0) {
                    colorTags.removeAt(tagIndex)
                }
            }
        }
    }

}
