package app.pelmefen

import io.lanrerex.android.databinding.ItemPelmeFenBlockBinding
import itemstyle.applyItemStyle
import items.CategoryActionItem
import payload.ChevronPayload

/** Asset-network block binder. */
object PelmeFenBlockBinder {

    @JvmField
    var renderThread: Thread? = null

    /**
     * Binds [item] to the block view.
     * Applies shared row styling first. On a full bind sets the image, label,
     * amount and its blurred state; when [payloads] contain a [ChevronPayload],
     * only the chevron rotation is taken from the first one.
     */
    @JvmStatic
    fun bind(
        binding: ItemPelmeFenBlockBinding,
        item: CategoryActionItem,
        payloads: List<Any>,
        blurred: Boolean,
    ) {
        // Styling runs on both full and partial binds, before the chevron branch.
        applyItemStyle(binding.root, item)

        // Any other payload types are ignored; only the first ChevronPayload counts, so a partial
        // bind never overwrites image or texts.
        val chevron = payloads.filterIsInstance<ChevronPayload>().firstOrNull()
        val rotation = if (chevron == null) {
            binding.icon2.setImageResource(item.icon)
            binding.label.text = item.title
            binding.amount.text = item.subtitle
            binding.amount.setBlurred(blurred)
            // The chevron points one way when expanded and the opposite way when collapsed: -90
            // versus 90 degrees.
            if (item.expanded) -90f else 90f
        } else {
            if (chevron.expanded) -90f else 90f
        }
        binding.icon3.rotation = rotation
    }
}
