/*
 * A screen for naming derived wallets before they are created. The view model's wallet list feeds
 * a diffing adapter, and swiping a row or tapping it goes back to the view model. A fragment
 * result under a fixed key is also forwarded to the view model. The view model's button state
 * drives the create button, and a tap on that button calls the view model.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.derivation.BaseDerivedWalletEditNameFragment
import app.derivation.DerivedWalletEditNameViewModel
import app.common.ext.getTintedDrawable
import app.common.ext.listenForFragmentResult
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentDerivedWalletsEditNameBinding
import swipe.DeleteDerivedTouchHelper
import hdwallet.adapter.DerivedEditNameBindingInflater
import hdwallet.adapter.DerivedEditNameDelegate
import hdwallet.adapter.DerivedEditNameLayoutInflater
import hdwallet.adapter.DerivedWalletMatcher
import derivation.DerivedWalletDiffCallback
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class DerivedWalletEditNameFragment :
    BaseDerivedWalletEditNameFragment<FragmentDerivedWalletsEditNameBinding, DerivedWalletEditNameViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDerivedWalletsEditNameBinding =
        FragmentDerivedWalletsEditNameBinding::inflate

    override val viewModel: DerivedWalletEditNameViewModel by viewModels()

    /**
     * Built lazily, so it is first created when onViewCreated sets it on the list. It lives on the
     * fragment, so the same adapter is reused if the view is recreated. Row clicks go to the view
     * model through WalletClickedHandler.
     */
    private val derivedWalletAdapter by lazy {
        AsyncListDifferDelegationAdapter(
            DerivedWalletDiffCallback(),
            adapterDelegateViewBinding(
                DerivedEditNameBindingInflater,
                DerivedWalletMatcher(),
                block = DerivedEditNameDelegate(WalletClickedHandler(viewModel)),
                layoutInflater = DerivedEditNameLayoutInflater,
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so it is set up once per fragment
        // instance and not again each time the view is rebuilt.
        listenForFragmentResult(
            "request_personalize_wallet_derived",
            viewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val iconColor = requireContext().resolveThemeColor(R.attr.static_white)
            val textColor = requireContext().resolveThemeColor(R.attr.text_icons_error)
            // The tinted delete icon is unwrapped with !! below, so the screen throws if the
            // drawable cannot be resolved.
            val icon = requireContext().getTintedDrawable(R.drawable.ic_delete_24, iconColor)
            // swiping a wallet away removes it from the list
            val itemTouchHelper = ItemTouchHelper(object : DeleteDerivedTouchHelper(icon!!, textColor) {
                override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
                    // The position is the row's index in the adapter's current list, which the
                    // view model receives as the index of the wallet to remove.
                    viewModel.removeWallet(viewHolder.bindingAdapterPosition)
                }
            })
            itemTouchHelper.attachToRecyclerView(list)
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = derivedWalletAdapter
            // Each new list is diffed against the previous one, so only rows that changed are
            // rebound.
            viewModel.walletsSource.observe(viewLifecycleOwner, derivedWalletAdapter::setItems)

            viewModel.buttonState.observe(viewLifecycleOwner) { state ->
                binding.createBtn.setState(state!!)
            }
        }
        binding.createBtn.setClickListener(viewModel::onCreateClicked)
    }
}
