/*
 * Gives the send confirmation screen a delegate-driven list that draws the rows posted by
 * BaseHistoryTxChangeViewModel. The init block registers cells for token values, addresses, the
 * network dot and the fee, plus a fallback that draws any other row as one key-value line. Taps on
 * an address open it in a browser for the view model's network, and taps on the fee forward the
 * fee row's index to onKeyValueClicked. onStart listens for the two result keys that the view
 * model's onFragmentResult handles, and onViewCreated attaches the adapter and feeds it each
 * posted list.
 */
package app.history.txchange

import android.os.Bundle
import android.view.View
import app.common.ext.listenForFragmentResult
import app.delegates.AddressCellDelegates
import app.diff.FeeItem
import app.ui.adapter.PayloadDiffCallback
import app.util4.BrowserLauncher
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import io.lanrerex.android.core.ui.databinding.CellNetworkDotBinding
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding
import send.confirmation.SendConfirmationFragment
import ui.cells.AddressFullCell
import ui.cells.ChipItem
import ui.cells.TokenValueCellDelegateFactory
import ui.cells.LabelItem
import ui.cells.NetworkDotBinder
import ui.cells.NetworkDotItem
import ui.cells.StatusMessageCell
import ui.cells.TxFeeDelegate

abstract class BaseSendConfirmationFragment<VM : BaseHistoryTxChangeViewModel> : SendConfirmationFragment<VM>() {
    // The rows' delegates (SendConfirmationFragment's own list has none of these cells).
    protected val delegatesManager = AdapterDelegatesManager<List<Any>>()

    init {
        // EmptyStateFactory.create() stays out: its view type, predicate and initializer exist nowhere.
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(TokenValueCellDelegateFactory.create() as AdapterDelegate<List<Any>>)
        // Opens the tapped address for the current network
        delegatesManager.addDelegate(
            AddressCellDelegates.addressFullCellDelegate { cell: AddressFullCell ->
                val vm = viewModel
                // viewModel is read inside the click lambda, so only when a cell is tapped and not
                // while the fragment is being built.
                val address = cell.address
                BrowserLauncher.openAddressUrl(vm.application, vm.network, address)
            }
        )
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<NetworkDotItem, Any, CellNetworkDotBinding>({ inflater, parent ->
                CellNetworkDotBinding.inflate(inflater, parent, false)
            }) { bind(NetworkDotBinder(this)) }
        )
        // The fee row opens the fee choice.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<FeeItem, Any, CellTxFeeBinding>(
                { inflater, parent -> CellTxFeeBinding.inflate(inflater, parent, false) },
                block = TxFeeDelegate { viewModel.onKeyValueClicked(viewModel.items.value.orEmpty().indexOfFirst { it is FeeItem }) },
            )
        )
        // Heading, message, chip and spacer rows: one line of text (or none).
        delegatesManager.fallbackDelegate = oneLineRowDelegate { row ->
            when (row) {
                is LabelItem -> row.title to ""
                is StatusMessageCell -> row.text to ""
                is ChipItem -> row.keyText to (row.valueText ?: "")
                else -> "" to ""
            }
        }
    }

    private val rows = AsyncListDifferDelegationAdapter(PayloadDiffCallback<Any>(), delegatesManager)

    final override fun onStart() {
        super.onStart()
        // These keys must match the cases in the view model's onFragmentResult; any other key is
        // ignored there.
        this.listenForFragmentResult("sysaVikPriority", viewModel)
        this.listenForFragmentResult("txChangeConfirm", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each fee update reposts the whole list, and with no item animator the changed rows are
        // redrawn without change animations.
        binding.sendConfirmationRecyclerView.itemAnimator = null
        binding.sendConfirmationConfirmButton.setText(R.string.action_confirm)
        binding.sendConfirmationRecyclerView.adapter = rows
        // Observing with the view's lifecycle stops updates once the view is destroyed; the differ
        // then applies only the changed rows.
        viewModel.items.observe(viewLifecycleOwner) { rows.items = it }
    }
}

/** A row drawn as one key-value line: [text] gives its left and right texts. */
internal fun oneLineRowDelegate(text: (Any) -> Pair<CharSequence, CharSequence>) =
    adapterDelegateViewBinding<Any, Any, CellKeyValueBinding>(
        { inflater, parent -> CellKeyValueBinding.inflate(inflater, parent, false) },
        { _, _, _ -> true },
    ) {
        // The predicate above accepts any item, so this binding only runs for rows that reach it
        // as the fallback; text supplies both sides on each bind.
        bind {
            val (title, value) = text(item)
            binding.leftTextView.text = title
            binding.rightTextView.text = value
        }
    }
