/*
 * Shows the scam filter options as a list inside a bottom sheet, with rows supplied by the view
 * model's filtersState. Taps on a row go to presenter.onItemClicked, and taps on the learn-more
 * item go to presenter.onLearnMoreClicked. The adapter is created lazily on its first use, which
 * happens in onViewCreated.
 */
package io.lanrerex.android.feature.history.impl.list.scam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ext.ViewGroupInflater
import app.common.ext.getDimension2
import app.ui.adapter.DelegatingAdapter
import app.ui.adapter.SpacingItemDecoration
import app.util2.ClickableItemFactory
import lantavan.LantaVanFiltersBottomSheetBase
import lantavan.LantaVanFiltersViewModel
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.DialogHistoryFilterSelectorBinding
import ui.delegates.ItemClickBinder
import ui.delegates.SettingItemCheck
import ui.delegates.SettingSwitchBindingInflater
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class LantaVanFiltersBottomSheet :
    LantaVanFiltersBottomSheetBase<LantaVanFiltersViewModel, DialogHistoryFilterSelectorBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogHistoryFilterSelectorBinding =
        DialogHistoryFilterSelectorBinding::inflate

    override val presenter: LantaVanFiltersViewModel by viewModels()

    /**
     * Two delegates pick the row type. ClickableItemFactory sends clicks to onLearnMoreClicked.
     * The view-binding delegate draws SettingItemCheck rows with the switch layout, and its first
     * ItemClickBinder argument is an empty lambda.
     */
    private val adapter by lazy {
        DelegatingAdapter(
            ClickableItemFactory.create(presenter::onLearnMoreClicked),
            adapterDelegateViewBinding(
                SettingSwitchBindingInflater,
                SettingItemCheck,
                block = ItemClickBinder({}, presenter::onItemClicked),
                layoutInflater = ViewGroupInflater
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.title_history_filter_scam)
        binding.applyButton.isVisible = false

        binding.recyclerView.adapter = adapter
        // Adds a top gap of space_16, converted from a dimension to whole pixels.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                topSpacing = requireContext().getDimension2(R.dimen.space_16).toInt()
            )
        )
        // With nested scrolling off, the list does not pass its scroll gestures up to its parent.
        binding.recyclerView.isNestedScrollingEnabled = false
        // With no item animator, item changes redraw at once without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)

        // Each emission replaces the adapter's whole item list. Tying the observer to
        // viewLifecycleOwner stops updates once the view is destroyed.
        presenter.filtersState.observe(viewLifecycleOwner) { adapter.items = it }
    }
}
