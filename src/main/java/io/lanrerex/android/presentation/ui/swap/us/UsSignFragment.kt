/*
 * Shows a list of peer header, wallet and raw data cells fed by the view model's signItemsLive,
 * under a toolbar set to the view model's network. On view creation the recycler is linked to the
 * scroll helper, layout manager and adapter before items are observed. Sign calls onSignClicked
 * and then dismiss, while Cancel only dismisses.
 */
package io.lanrerex.android.presentation.ui.swap.us

import adapters.DelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ext.setItemsAndNotify
import app.ui.hilt.BaseHiltViewModelFragment
import app.ui.hilt.UsSignViewModel
import app.walletconnect2.PeerInfoHeaderDelegate
import app.walletconnect2.PeerInfoHeaderInflater
import app.walletconnect2.PeerInfoHeaderItem
import app.walletconnect2.PeerInfoHeaderPredicate
import app.walletconnect2.PeerInfoParentInflater
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellRawDataBinding
import io.lanrerex.android.databinding.FragmentUsSignBinding
import app.util4.ScrollAttachment
import ui.cells.RawDataBindingInflater
import ui.cells.RawDataCell
import ui.cells.RawDataCellBinder
import ui.cells.WalletCellDelegateFactory
import ui.cells.TouchHandler
import ui.cells.WalletCellItem

/** The location's sign-off (a bottom sheet): Sign answers the opener's request key; Cancel closes it. */
class UsSignFragment : BaseHiltViewModelFragment<FragmentUsSignBinding, UsSignViewModel>() {

    /**
     * Created lazily and scoped to this fragment by viewModels(); createViewModel returns this
     * same instance, so the base class and this fragment share one view model.
     */
    val viewModel: UsSignViewModel by viewModels()

    override fun createViewModel() = viewModel

    override val bindingInflater = FragmentUsSignBinding::inflate

    val isSignEnabled: Boolean = true

    private val edgeHelper = ScrollAttachment(this, 2)

    /**
     * One adapter holds a mixed List<Any>, and each delegate takes the items it matches, so
     * header, wallet and raw data cells can come in any order.
     */
    private val adapter = DelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<PeerInfoHeaderItem, Any, _>(PeerInfoHeaderInflater, PeerInfoHeaderPredicate, PeerInfoParentInflater, PeerInfoHeaderDelegate),
        // The wallet's cell takes no touch here.
        WalletCellDelegateFactory.create(object : TouchHandler {
            // The returned lambda always yields false, and every other callback returns Unit, so
            // no press handling is ever set up.
            override fun isEnabled(): () -> Boolean = { false }
            override fun onBind(holder: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<*, *>) = Unit
            override fun onDown(item: WalletCellItem) = Unit
            override fun onTouch(item: WalletCellItem, view: View) = Unit
            override fun onUp(item: WalletCellItem) = Unit
        }),
        adapterDelegateViewBinding<RawDataCell, Any, CellRawDataBinding>(RawDataBindingInflater) { bind(RawDataCellBinder(this)) },
    )

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        val sessionRecycler = binding.signRecycler
        // The toolbar is the only view passed along with the recycler.
        edgeHelper.attach(sessionRecycler, listOf(toolbar))
        sessionRecycler.layoutManager = LinearLayoutManager(requireContext())
        sessionRecycler.adapter = adapter

        binding.toolbar.setNetwork(viewModel.network)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is not fed after the binding is gone.
        viewModel.signItemsLive.observe(viewLifecycleOwner) {
            adapter.setItemsAndNotify(it)
        }

        // The view model call is made before the sheet closes.
        binding.signButton.setOnClickListener {
            viewModel.onSignClicked()
            dismiss()
        }
        // Cancel never reaches the view model, so onSignClicked does not run.
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
