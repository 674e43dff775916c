package app.pelmefen

import io.lanrerex.android.databinding.ItemPelmeFenBlockBinding
import app.assets.list.CategoryActionItem
import app.migrations.applyItemStyle
import flag.Flag

/** Asset-network block binder. */
object PelmeFenBlockBinder {

    @JvmField
    var renderThread: Thread? = null

    /**
     * Binds [item] to the block view.
     * Applies shared row styling first. On a full bind sets the image, label,
     * amount and its blurred state; when [payloads] contain a [Flag] (the new expanded state),
     * only the chevron rotation is taken from the first one.
     */
    @JvmStatic
    fun bind(
        binding: ItemPelmeFenBlockBinding,
        item: CategoryActionItem,
        payloads: List<*>,
        blurred: Boolean,
    ) {
        // Styling runs on both full and partial binds, before the chevron branch.
        binding.root.applyItemStyle(item)

        // Any other payload types are ignored; only the first Flag counts, so a partial
        // bind never overwrites image or texts.
        val chevron = payloads.filterIsInstance<Flag>().firstOrNull()
        val rotation = if (chevron == null) {
            binding.image.setImageResource(item.networkIcon)
            binding.name.text = item.networkName
            binding.amount.text = item.assetsSumFiatAmount
            binding.amount.blurred = blurred
            // The chevron points one way when expanded and the opposite way when collapsed: -90
            // versus 90 degrees.
            if (item.expanded) -90f else 90f
        } else {
            if (chevron.enabled) -90f else 90f
        }
        binding.chevronImage.rotation = rotation
    }
}
