/*
 * Shows hidden tokens in a dialog list, with items taken from the view model's LiveData and drawn
 * by a token delegate and a loading delegate. Token clicks, long clicks, import taps and fragment
 * results under the delete request key all go to the view model. The bottom divider follows
 * whether the list can still scroll down. It is rechecked on each scroll, once when the view is
 * created, and a layout-change listener built with this dialog is also attached.
 */
package io.lanrerex.android.feature.custom.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import adapters.DelegationAdapter
import app.common.ext.listenForFragmentResult
import app.common.ext.setItemsAndNotify
import hiddentoken.BaseViewBindingDialog
import hiddentoken.HiddenTokenListDialogLayoutListener
import hiddentoken.HiddenTokenListViewModel
import io.lanrerex.android.feature.custom.impl.databinding.DialogHiddenTokenListBinding
import app.text.lazyNone
import app.util4.ScrollAttachment
import tokencells.hiddenTokenAdapterDelegate
import tokencells.loadingDelegate

class HiddenTokenListDialog :
    BaseViewBindingDialog<DialogHiddenTokenListBinding, HiddenTokenListViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogHiddenTokenListBinding =
        DialogHiddenTokenListBinding::inflate

    override val viewModel by viewModels<HiddenTokenListViewModel>()

    /**
     * Built lazily, so imageLoader and viewModel are first read in onViewCreated, and one adapter
     * instance is kept for the fragment.
     */
    private val adapter by lazyNone {
        DelegationAdapter(
            hiddenTokenAdapterDelegate(
                imageLoader,
                viewModel::onTokenClicked,
                viewModel::onTokenLongClicked
            ),
            loadingDelegate()
        )
    }

    override val showsToolbar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, which runs once per fragment instance, so recreating the view
        // does not register it again.
        listenForFragmentResult("custom_token_delete_request", viewModel)
    }

    // The divider is only shown while the list can still scroll further down.
    fun updateBottomDividerVisibility() {
        // Direction 1 means downward; this is false when the content fits or the end is reached,
        // so the divider hides while keeping its layout space.
        val canScrollVert = binding.list.canScrollVertically(1)
        binding.bottomDivider.isInvisible = !canScrollVert
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScrollAttachment(this, 2).attach(
            binding.list,
            listOf(
                binding.subtitle,
                binding.toolbar,
            )
        )

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateBottomDividerVisibility()
            }
        }

        val layoutListener = HiddenTokenListDialogLayoutListener(this)

        binding.list.addOnScrollListener(scrollListener)
        binding.list.addOnLayoutChangeListener(layoutListener)

        // No scroll event has fired yet, so the divider starts out matching the list's current
        // state.
        updateBottomDividerVisibility()

        binding.list.adapter = adapter

        binding.importButton.setOnClickListener { viewModel.onImportHiddenTap() }

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed, even while the
        // fragment stays alive.
        viewModel.items.observe(viewLifecycleOwner) { adapter.setItemsAndNotify(it) }
    }
}
