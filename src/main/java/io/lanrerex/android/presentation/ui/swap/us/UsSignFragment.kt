package io.lanrerex.android.presentation.ui.swap.us

import adapters.DelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.protobuf.f1_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import delegates.peerLoaderDelegate
import delegates.scrollListenerDelegate
import extensions.setItemsAndNotify
import io.lanrerex.android.databinding.FragmentUsSignBinding
import peerinfo.peerInfoHeaderDelegate
import screens.BaseViewModelFragment
import screens.UsSignViewModel
import app.util4.ScrollAttachment

class UsSignFragment : BaseViewModelFragment<UsSignViewModel, FragmentUsSignBinding>() {

    override val viewModel: UsSignViewModel by viewModels()

    override val bindingInflater = FragmentUsSignBinding::inflate

    override val isSignEnabled: Boolean = true

    /**
     * The helper is created with this fragment and the value 2, and is attached to the recycler
     * and toolbar once the view exists.
     */
    private val edgeHelper = ScrollAttachment(this, 2)

    /**
     * The adapter is built once per fragment instance and outlives each view, so it is reattached
     * to every new recycler in onViewCreated.
     */
    private val adapter = DelegationAdapter<List<Any>>(
        peerInfoHeaderDelegate(),
        scrollListenerDelegate(null),
        peerLoaderDelegate(null)
    )

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        val sessionRecycler = binding.signRecycler
        // The helper must be attached before the layout manager and adapter are set, so it sees
        // the recycler from its first layout.
        edgeHelper.attach(sessionRecycler, f1_2.c(toolbar))
        sessionRecycler.layoutManager = LinearLayoutManager(requireContext())
        sessionRecycler.adapter = adapter

        binding.toolbar.setNetwork(viewModel.network)
        // Each emission replaces the whole list and notifies the adapter.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.setItemsAndNotify(it)
        }

        binding.signButton.setOnClickListener { onSignClicked() }
        binding.cancelButton.setOnClickListener { onBackButtonPressed() }
    }
}
