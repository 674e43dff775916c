package app.wallet.importation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ens.model.EnsAddressModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemEnsBinding

/**
 * A name-service answer for the typed import: an address a name resolves to, or a name an address
 * has; [isSelectable] when there are several to choose from.
 */
data class AddressCandidate(val model: EnsAddressModel, val isSelectable: Boolean) {
    val address: String? get() = model.address
    val ensName: String? get() = model.domain
    val link: String? get() = model.checkUrl
}

/** The restriction the import screen shows for the typed wallet's address (the address screening). */
enum class ImageBuilder {
    NO_INFO,
    WHITE,
    RESTRICTED_PRIVATE_KEY,
    RESTRICTED_MNEMONIC,
    RESTRICTED_ETHEREUM_ADDRESS,
}

/** The candidates list's row. */
object CandidateBindingInflater : (LayoutInflater, ViewGroup) -> ItemEnsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemEnsBinding = ItemEnsBinding.inflate(inflater, parent, false)
}

/** The candidates delegate takes the list's [AddressCandidate] items. */
class CandidateItemMatcher(private val viewType: Int) : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is AddressCandidate
}

/** Shows a candidate's name (or address) and service; a tap on the service opens its link, one on the row picks it. */
class CandidateItemBinder(
    private val onLink: (AddressCandidate) -> Unit,
    private val onSelect: (AddressCandidate) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<AddressCandidate, ItemEnsBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<AddressCandidate, ItemEnsBinding>) {
        holder.binding.protocolText.setOnClickListener { onLink(holder.item) }
        holder.itemView.setOnClickListener { if (holder.item.isSelectable) onSelect(holder.item) }
        holder.bind {
            holder.binding.infoText.text = holder.item.ensName ?: holder.item.address
            holder.binding.protocolText.text = holder.item.model.protocol
            holder.binding.selectCheck.isVisible = holder.item.isSelectable
        }
    }
}
