package io.lanrerex.android.feature.history.impl.list.period

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import app.history.period.HiltBottomSheetFragment
import app.history.period.HistoryPeriodViewModel
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.DialogHistoryFilterSelectorBinding

/**
 * The history period picker sheet: a tap on a row applies its period at once. (The custom range
 * row with its date range picker stays out: ShowDateRangePickerAction and its picker validator
 * are not in the tree.)
 */
internal class HistoryPeriodBottomSheet : HiltBottomSheetFragment<DialogHistoryFilterSelectorBinding, HistoryPeriodViewModel>() {
    private val viewModel: HistoryPeriodViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = viewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogHistoryFilterSelectorBinding =
        DialogHistoryFilterSelectorBinding::inflate

    private var rows: List<String> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false),
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
            holder.itemView.setOnClickListener {
                // Row positions are bound to meanings by index: 0 is the current month, 1 the
                // last seven days.
                val period = if (holder.bindingAdapterPosition == INITIAL_INDEX) viewModel.monthPeriod else viewModel.weekPeriod
                viewModel.onCustomPeriodSelected(period.first.time, period.second.time)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.title_history_filter_period)
        // Period rows apply on tap, so the shared apply button is hidden.
        binding.applyButton.visibility = View.GONE

        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Each emission replaces the whole item list.
        viewModel.periods.observe(viewLifecycleOwner) {
            rows = it
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
