/*
 * Shows a transparent, undimmed bottom sheet with a horizontal row of gradient color items fed by
 * GradientColorsViewModel. The view model's color list is pushed into a diffing list adapter,
 * whose single delegate binds each GradientColorItem. The view model's selected index drives the
 * scrolling of the row.
 */
package io.lanrerex.android.feature.receive.impl.color

import app.ui.list.BaseListAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ext.getDimension2
import app.common.ext.scrollTowardsPosition
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.gradientcolors.ColorItemDelegate
import app.gradientcolors.GradientColorItem
import app.gradientcolors.GradientColorItemPredicate
import app.gradientcolors.GradientColorsBaseBottomSheet
import app.gradientcolors.GradientColorsViewModel
import app.gradientcolors.ReceiveColorBindingFactory
import app.gradientcolors.ReceiveColorInflater
import app.gradientcolors.SheetHolder
import io.lanrerex.android.R
import io.lanrerex.android.feature.receive.impl.databinding.DialogReceiveBackgroundColorBinding
import io.lanrerex.android.feature.receive.impl.databinding.ItemReceiveColorBinding
import app.ui.adapter.PayloadDiffCallback
import app.ui.adapter.SpacingItemDecoration

internal class GradientColorsBottomSheet : GradientColorsBaseBottomSheet<DialogReceiveBackgroundColorBinding, GradientColorsViewModel>() {

    /**
     * Created through viewModels(), so it is scoped to this sheet, and it is handed to the base
     * class by createViewModel.
     */
    internal val viewModel: GradientColorsViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogReceiveBackgroundColorBinding =
        DialogReceiveBackgroundColorBinding::inflate

    override fun createViewModel() = viewModel

    /**
     * Items are typed Any; the predicate chooses which items the color delegate renders, and
     * PayloadDiffCallback drives the diffing.
     */
    private val itemsAdapter = BaseListAdapter<Any>(
        PayloadDiffCallback(),
        adapterDelegateViewBinding<GradientColorItem, Any, ItemReceiveColorBinding>(
            ReceiveColorInflater,
            GradientColorItemPredicate(),
            ReceiveColorBindingFactory,
            ColorItemDelegate(SheetHolder(this)),
        ),
    )

    /**
     * As a fragment field, this flag is not reset when the view is recreated.
     */
    private var pendingInitialScroll = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the sheet's background color, dim alpha and background drawable to transparent or
        // zero.
        backgroundColor = Color.TRANSPARENT
        maxDimAlpha = 0
        backgroundDrawable.setColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both spacing dimensions are truncated to whole pixels for the decoration.
        val margin = requireContext().getDimension2(R.dimen.space_16).toInt()
        val marginVertical = requireContext().getDimension2(R.dimen.space_8).toInt()
        val spaceDecoration = SpacingItemDecoration(margin, margin, marginVertical, margin, marginVertical, margin)

        binding.recyclerView.apply {
            adapter = itemsAdapter
            addItemDecoration(spaceDecoration)
            isNestedScrollingEnabled = false

            // With no item animator, diff updates apply without change animations, and fixed size
            // lets the list skip relayout when the adapter contents change.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.colorItems.observe(viewLifecycleOwner, itemsAdapter::setItems)
        viewModel.selectedIndexLive.observe(viewLifecycleOwner, ::onSelectedPositionChanged)
    }

    private fun onSelectedPositionChanged(position: Int) {
        // The first selection jumps straight to the item, later ones scroll towards it
        if (pendingInitialScroll) {
            binding.recyclerView.scrollToPosition(position)
        } else {
            binding.recyclerView.scrollTowardsPosition(position, 10)
        }
        pendingInitialScroll = false
    }
}
