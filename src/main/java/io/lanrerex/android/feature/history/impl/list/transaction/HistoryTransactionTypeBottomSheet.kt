/*
 * Shows every TransactionType as a tappable filter row in a bottom sheet and sends the tapped
 * row's position back through the activity's fragment manager. The current type comes in as an
 * ordinal argument and is used only to mark one row as selected. Items are built in onCreate,
 * before the view exists, and are attached to the recycler in onViewCreated. Tapping a row sets a
 * fragment result and closes the sheet, so the caller must listen on the activity's fragment
 * manager for the result key.
 */
package io.lanrerex.android.feature.history.impl.list.transaction

import activity.TransactionType
import adapters.DelegationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.sheet.BaseBottomSheet
import app.history.mapping.getLabel
import ui.cells.filterItemDelegate
import ui.cells.FilterItem
import app.common.ext.getDimension2
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.DialogHistoryFilterSelectorBinding
import app.ui.adapter.SpacingItemDecoration

/**
 * Bottom sheet with available transaction types list
 */
class HistoryTransactionTypeBottomSheet : BaseBottomSheet<DialogHistoryFilterSelectorBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogHistoryFilterSelectorBinding =
        DialogHistoryFilterSelectorBinding::inflate

    /**
     * The click position is the list index, which equals the enum ordinal because the items are
     * mapped from values() in order. A listener registered for RESULT_REQUEST_KEY reads it as an
     * Int under DEFAULT_INDEX.
     */
    private val adapter = DelegationAdapter<List<Any>>(
        filterItemDelegate(false) { position, _ ->
            requireActivity().supportFragmentManager.setFragmentResult(
                RESULT_REQUEST_KEY,
                Bundle().apply { putInt(DEFAULT_INDEX, position) }
            )
            dismiss()
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preselect current type
        val currentType = try {
            // If the arguments bundle is absent, requireArguments throws. An ordinal outside
            // values() throws on the index. Both cases fall back to ALL. A missing key reads as 0.
            TransactionType.values()[requireArguments().getInt(ARG_CURRENT_TYPE_ORDINAL_ARG)]
        } catch (e: Exception) {
            TransactionType.ALL
        }

        // Generate filter items
        adapter.items = TransactionType.values().map { transactionType ->
            FilterItem(
                ordinalIndex = transactionType.ordinal,
                iconRes = when (transactionType.ordinal) {
                    // Icons are tied to ordinal positions 0 to 6. Reordering the enum changes
                    // which icon each entry gets, and an eighth entry reaches the throwing else
                    // branch.
                    0 -> R.drawable.ic_doc_ios_24
                    1 -> R.drawable.ic_swap_24
                    2 -> R.drawable.ic_arrow_link_24
                    3 -> R.drawable.ic_arrow_receive_24
                    4 -> R.drawable.ic_reward_24
                    5 -> R.drawable.ic_stake_24
                    6 -> R.drawable.ic_doc_24
                    else -> throw NoWhenBranchMatchedException()
                },
                label = transactionType.getLabel(requireContext()),
                isSelected = transactionType == currentType
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.title_history_filter_transaction_type)
        // A tap applies the choice at once, so the apply button is hidden.
        binding.applyButton.isVisible = false
        binding.recyclerView.adapter = adapter

        // Add recycler view spacing
        val space = requireContext().getDimension2(R.dimen.space_16).toInt()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(space))

        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
    }

    companion object {

        private const val ARG_CURRENT_TYPE_ORDINAL_ARG = "currentTypeOrdinal"
        private const val RESULT_REQUEST_KEY = "type"
        private const val DEFAULT_INDEX = "type"
    }
}
