/*
 * Shows the history filters as a list and turns the user's choices into view-model calls. The view
 * model publishes the filter rows and a flag saying whether they match the defaults. The fragment
 * draws the rows and shows the apply and reset buttons only when needed. Row clicks, button taps
 * and results under three fragment-result keys all go to the same view model.
 */
package io.lanrerex.android.feature.history.impl.list.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.cells.ReducerFactory
import app.text.lazyNone
import delegates.sectionTitleDelegate
import delegates.settingsItemDelegate
import delegates.switchItemDelegate
import app.common.ext.getDimension2
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import app.filters.HistoryFiltersBaseFragment
import app.filters.HistoryFiltersViewModel
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.FragmentHistoryFiltersBinding
import app.ui.adapter.DelegatingAdapter
import app.ui.adapter.SpacingItemDecoration
import app.util4.ScrollAttachment

class HistoryFiltersFragment :
    HistoryFiltersBaseFragment<FragmentHistoryFiltersBinding, HistoryFiltersViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so filter state survives configuration
     * changes.
     */
    override val viewModel: HistoryFiltersViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryFiltersBinding =
        FragmentHistoryFiltersBinding::inflate

    /**
     * Built lazily on first use, which happens in onViewCreated after the view model is reachable.
     */
    private val adapter: DelegatingAdapter by lazyNone {
        // The picker rows, the switch rows, the active-transactions switch and the section headers.
        DelegatingAdapter(
            ReducerFactory.create(viewModel::onTextItemClicked),
            settingsItemDelegate(viewModel::onSettingsItemClicked),
            switchItemDelegate(onSwitchItemClick = viewModel::onSwitchItemClicked),
            sectionTitleDelegate(),
        )
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScrollAttachment(this, 2)
            .attach(binding.recyclerView, listOf(binding.toolbar))

        binding.applyButton.setClickListener(viewModel::onApplyClicked)
        binding.resetButton.setClickListener(viewModel::onResetClicked)

        with(binding.recyclerView) {
            addItemDecoration(
                SpacingItemDecoration(
                    topSpacing = requireContext().getDimension2(R.dimen.space_16).toInt()
                )
            )

            // The qualified reference is needed because inside with() the bare name adapter means
            // the RecyclerView's own property.
            adapter = this@HistoryFiltersFragment.adapter
            isNestedScrollingEnabled = false
            // Without an item animator, each setItems call redraws rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            // The list's own size is declared independent of its content, so item updates skip a
            // full relayout of the RecyclerView.
            setHasFixedSize(true)
        }

        // viewLifecycleOwner drops these observers when the view is destroyed, so no update
        // reaches a released binding.
        viewModel.filtersLiveData.observe(viewLifecycleOwner, adapter::setItems)
        viewModel.isDefaultLiveData.observe(viewLifecycleOwner, ::onFiltersDefaultChanged)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onViewCreated, so the listeners exist even before the
        // view is created.
        listenForFragmentResult("period", viewModel)
        listenForFragmentResult("historyToken", viewModel)
        listenForFragmentResult("type", viewModel)
    }

    // Apply and reset buttons are only shown while the filters differ from the defaults.
    private fun onFiltersDefaultChanged(isDefault: Boolean) {
        // GONE also frees the buttons' layout space.
        binding.buttonsLayout.visibility = if (isDefault) View.GONE else View.VISIBLE
    }
}
