/*
 * Shows a wallet-editing screen as one list. A delegation adapter renders the rows from the view
 * model's items LiveData and refreshes single rows from its events. Row taps, the delete button
 * and two registered fragment results all go to the view model. The toolbar takes the top
 * system-bar inset and scroll handling is attached alongside it. Tearing down the view saves the
 * wallet first.
 */
package io.lanrerex.android.presentation.ui.settings.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.wallet.ui.BaseEditWalletFragment
import app.wallet.ui.EditWalletViewModel
import app.common.ext.hideKeyboard
import app.common.ext.listenForFragmentResult
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentEditWalletBinding
import orders.createOrderAdapterConfig
import ui.cells.StatusMessageAdapterDelegate
import settingsdelegates.buildActivityRowsConfig
import settingsdelegates.buildTxItemsConfig
import app.util4.ScrollAttachment
import walletcard.buildWalletCardConfig

class EditWalletFragment : BaseEditWalletFragment<FragmentEditWalletBinding, EditWalletViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditWalletBinding
        get() = FragmentEditWalletBinding::inflate

    override val viewModel by viewModels<EditWalletViewModel>()
    fun shouldShowToolbarBack(): Boolean {
        return false
    }

    override fun navigateBack(): Boolean {
        // The keyboard is dismissed before the parent handles back, so it does not stay open after
        // leaving.
        requireActivity().hideKeyboard(null)

        return super.navigateBack()
    }

    override fun onDestroyView() {
        // Saving runs before the parent's teardown, on every view destruction, including
        // configuration changes.
        viewModel.saveWallet()

        super.onDestroyView()
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBarsInsets = super.onApplyWindowInsets(v, insets)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // The toolbar takes the top system-bar inset; the rest is passed on with the top cleared.
        val toolbar = binding.editWalletToolbar
        toolbar.updatePadding(top = systemBarsInsets.top)
        // For example, system bars of top 48, bottom 24 and sides 0 give the toolbar 48 of top
        // padding and pass on (0, 0, 0, 24), so views below do not add the top inset again.
        val remainingInsets = Insets.of(systemBarsInsets.left, 0, systemBarsInsets.right, systemBarsInsets.bottom)

        // The builder starts from the incoming insets, so only the system-bar type is replaced.
        return WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.systemBars(), remainingInsets)
            .build()
    }

    private val paddingHelper = ScrollAttachment(this, 2)

    /** The card's balance is shown as is: this screen has no hide-balances state of its own. */
    private val isBalancesHiddenProvider = { false }

    /**
     * The adapter is a field, so it outlives each view; every config handles one kind of row.
     * Copying an address passes the localized confirmation text.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        buildWalletCardConfig(
            isBalancesHiddenProvider,
            onCopyAddress = {
                viewModel.run {
                    copyAddress(
                        it,
                        requireContext().getString(R.string.wallet_address_copied_text),
                        null,
                    )
                }
            }
        ),
        buildActivityRowsConfig(
            onActivityActionClick = { action ->
                viewModel.onActivityActionClick(action)
            }
        ),
        buildTxItemsConfig(
            onItemClicked = { viewModel.navigateToEditRecoveryPhrase() }
        ),
        StatusMessageAdapterDelegate { viewModel.navigateToAddressScreening() },
        createOrderAdapterConfig(),
    )


    fun isEdgeToEdgeEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so each fragment instance listens once for these keys rather
        // than once per view.
        listenForFragmentResult(
            "edit_personalize_wallet",
            viewModel
        )
        listenForFragmentResult(
            "edit_wallet_scanner_request",
            viewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.editWalletToolbar
        val recyclerView = binding.editWalletRecyclerView


        paddingHelper.attach(recyclerView, listOf(toolbar))
        recyclerView.run {
            // Qualified because inside run, a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@EditWalletFragment.adapter
            isNestedScrollingEnabled = false
            // Without an animator, payload updates from notifyItemChanged redraw in place with no
            // change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@EditWalletFragment.context)
            setHasFixedSize(true)
        }

        binding.deleteWalletButton.setOnClickListener{viewModel.deleteWallet()}

        // Observing with viewLifecycleOwner drops these observers with the view, so a recreated
        // view does not add duplicates.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.setItemsAndNotify(it)
        }
        viewModel.events.observe(viewLifecycleOwner) {
            // Each event pairs a row position with a payload for a partial rebind.
            adapter.notifyItemChanged(it.first, it.second)
        }
    }
}
