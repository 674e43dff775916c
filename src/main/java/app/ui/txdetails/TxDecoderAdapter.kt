/*
 * Builds the RecyclerView adapter for transaction details. The superclass diffs a list of mixed
 * items off the main thread using PayloadDiffCallback, and each item is drawn by the first
 * registered delegate whose predicate accepts it. The constructor wires every delegate once and
 * hands each only the ClickListener callbacks it needs, so row taps flow back to the host through
 * that interface. Callers replace rows through the inherited items property. Because the element
 * type is Any, an item that no delegate accepts makes the library throw when its view type is
 * requested.
 */
package app.ui.txdetails

import app.common.ext.ViewGroupInflater
import app.migrations.ByteBufferFileEncoder
import app.orders.ui.BlurProvider
import app.orders.ui.OrderFillBindingInflater
import app.orders.ui.OrderFillDelegate
import app.orders.ui.OrderFillItemPredicate
import app.orders.ui.createOrderAdapterConfig
import app.ui.adapter.PayloadDiffCallback
import app.util2.ClickableItemFactory
import ui.cells.ActionFlowFactory
import ui.cells.AddressCellFactory
import ui.cells.AddressCellViewType
import ui.cells.AddressFullCell
import ui.cells.AddressShortInflater
import ui.cells.Callbacks
import ui.cells.ChipItemCheck
import io.lanrerex.android.cells.CollapseCell
import ui.cells.DelegateClickHandler
import ui.cells.EmptyStateFactory
import ui.cells.ExpandableBindingInflater
import ui.cells.ExpandableCellAdapter
import ui.cells.ItemWithImageMatcher
import ui.cells.TokenValueCellDelegateFactory
import ui.cells.ItemViewType
import io.lanrerex.android.cells.KeyValueBinder
import io.lanrerex.android.cells.KeyValueCell
import ui.cells.SimpleActivityCellMatcher
import ui.cells.KeyValueViewType
import ui.cells.Listener
import ui.cells.LoaderFlowFactory
import ui.cells.RabbitHoleBinder
import ui.cells.RabbitHoleItemCheck
import ui.cells.RawDataCell
import ui.cells.SegmentedControlInflater
import ui.cells.TokenValueCell
import ui.cells.TokenValueCellAdapter
import ui.cells.TokenValueViewType
import io.lanrerex.android.cells.TxDecoderGasSettingsBinder
import ui.cells.TxDecoderGasSettingsFactory
import ui.cells.TxDecoderSegmentAdapter
import ui.cells.CellItemMatcher
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * clickListener is only a constructor parameter: it is used during init, where bound references
 * capture it for the adapter's whole lifetime.
 */
class TxDecoderAdapter(
    clickListener: ClickListener,
) : AsyncListDifferDelegationAdapter<Any>(
    PayloadDiffCallback(),
) {

    /**
     * Some delegates receive the whole listener rather than single functions, so they may also
     * call methods inherited from Listener, BlurProvider and Callbacks.
     */
    interface ClickListener : Listener, BlurProvider, Callbacks {
        fun onAddressFullCellClicked(item: AddressFullCell)
        fun onStatusCellClicked(position: Int)
        /**
         * Passes the row's view binding along with its position, so the host can work on that
         * row's views directly.
         */
        fun onKeyValueClicked(position: Int, binding: CellKeyValueBinding)
        /**
         * The address is nullable, so the host must cope with a token icon tap that carries no
         * address.
         */
        fun onTokenCellIconClicked(address: String?)
        fun onKeyValueLongClicked(item: KeyValueCell): Boolean
        fun onTxDecoderSegmentClicked(position: Int)
        fun onTxDecoderOpenGasSettingsClicked()
        fun onExpandableCellClicked(item: CollapseCell)
        fun onRawDataFullClicked(item: RawDataCell)
        fun onTokenClicked(item: TokenValueCell)
        /**
         * Returns a function rather than a value. The adapter calls it three times during init, so
         * the captured lambdas must read live state themselves to stay current.
         */
        fun getTrackedFlow(): () -> Boolean
    }

    /**
     * The library checks delegates in the order they are added here; if two predicates accept the
     * same item, the earlier one wins, so reordering can change a row's layout.
     */
    init {

        // In each adapterDelegateViewBinding call, the first argument inflates the binding and the
        // second picks matching items. KeyValueBinder gets no click callbacks from this adapter.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                KeyValueViewType,
                SimpleActivityCellMatcher(),
                block = KeyValueBinder,
                layoutInflater = ViewGroupInflater,
            ),
        )

        // Segment taps report only the segment index.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                SegmentedControlInflater,
                CellItemMatcher(),
                block = TxDecoderSegmentAdapter(clickListener::onTxDecoderSegmentClicked),
                layoutInflater = ViewGroupInflater,
            ),
        )

        // A prebuilt delegate that hands the tapped AddressFullCell item to the host.
        delegatesManager.addDelegate(
            ByteBufferFileEncoder.createEncoder(clickListener::onAddressFullCellClicked),
        )

        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                AddressShortInflater,
                TxDecoderGasSettingsFactory(),
                block = TxDecoderGasSettingsBinder(clickListener),
                layoutInflater = ViewGroupInflater,
            ),
        )

        // Built with no listener, so the rows it matches raise no ClickListener callback.
        delegatesManager.addDelegate(createOrderAdapterConfig())

        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                ExpandableBindingInflater,
                ItemWithImageMatcher(),
                block = ExpandableCellAdapter(clickListener::onExpandableCellClicked),
                layoutInflater = ViewGroupInflater,
            ),
        )

        // Status taps report only a position, so the host must look up the current item itself.
        delegatesManager.addDelegate(
            ClickableItemFactory.create(clickListener::onStatusCellClicked),
        )

        // The tracked-state function is fetched now, and both short and long clicks are forwarded
        // to the host.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                ItemViewType,
                ChipItemCheck(),
                block = DelegateClickHandler(clickListener.getTrackedFlow(), clickListener::onKeyValueLongClicked, clickListener::onKeyValueClicked),
                layoutInflater = ViewGroupInflater,
            ),
        )

        // Created without arguments, so rows it matches have no callbacks.
        delegatesManager.addDelegate(
            EmptyStateFactory.create(),
        )



        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                OrderFillBindingInflater,
                OrderFillItemPredicate(),
                block = OrderFillDelegate(clickListener),
                layoutInflater = ViewGroupInflater,
            ),
        )

        // Token rows appear in two registrations, this one and the TokenValueCellDelegateFactory one, both calling
        // onTokenClicked.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                TokenValueViewType,
                RabbitHoleItemCheck(),
                block = TokenValueCellAdapter(clickListener.getTrackedFlow(), clickListener::onTokenClicked),
                layoutInflater = ViewGroupInflater,
            ),
        )

        // The second token registration also forwards icon taps. Items that both token predicates
        // accept go to the earlier one.
        delegatesManager.addDelegate(
            TokenValueCellDelegateFactory.create(clickListener::onTokenClicked, clickListener::onTokenCellIconClicked, clickListener.getTrackedFlow()),
        )

        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                AddressCellViewType,
                AddressCellFactory(),
                block = RabbitHoleBinder(clickListener),
                layoutInflater = ViewGroupInflater,
            ),
        )
        // Raw-data rows pass the RawDataCell item itself to the host.
        delegatesManager.addDelegate(
            LoaderFlowFactory.create(clickListener::onRawDataFullClicked)
        )
        // The callback takes no arguments, so the host opens gas settings without any item
        // context.
        delegatesManager.addDelegate(
            ActionFlowFactory.create(clickListener::onTxDecoderOpenGasSettingsClicked)
        )
    }
}
