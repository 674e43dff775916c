/*
 * Presents the history period filter as a list in a bottom sheet and turns a tapped row into a
 * period selection on HistoryPeriodViewModel. Rows come from the view model's periods LiveData.
 * Tapping position 0 or 1 passes the current-month or last-7-days range to onCustomPeriodSelected
 * and tracks an analytics event. Position 2 emits an action that carries the current time and that
 * same method as its callback. When dateRangePickerAction fires, the sheet opens a Material date
 * range picker and sends the chosen range back through the callback.
 */
package io.lanrerex.android.feature.history.impl.list.period

import adapters.DelegationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointBackward
import app.ui.adapter.SpacingItemDecoration
import delegates.AdapterDelegate
import app.common.ext.ViewGroupInflater
import app.common.ext.getDimension2
import app.history.period.HiltBottomSheetFragment
import app.history.period.HistoryPeriodViewModel
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.history.impl.databinding.DialogHistoryFilterSelectorBinding
import listitem.ItemBindingFactory
import listitem.ItemClickBinder
import listitem.ItemTypeMatcher
import livedata.emitAction
import app.base.BaseViewModel

internal class HistoryPeriodBottomSheet : HiltBottomSheetFragment<DialogHistoryFilterSelectorBinding, HistoryPeriodViewModel>() {
    /**
     * Scoped to this fragment by viewModels(), so the sheet and the adapter's click handler work
     * on one shared instance.
     */
    private val viewModel: HistoryPeriodViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = viewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogHistoryFilterSelectorBinding =
        PeriodBindingInflater

    /**
     * Created along with the fragment. The click handler reads viewModel only when a row is
     * tapped, and the lazy delegate resolves it at that point.
     */
    private val adapter = DelegationAdapter<List<Any>>(
        AdapterDelegate(
            ItemBindingFactory,
            ItemTypeMatcher(3),
            ItemClickBinder { position ->
                when (position) {
                    // Both preset branches end in onCustomPeriodSelected, like the date picker
                    // path. So the start and end values passed here must be in the same units the
                    // picker supplies.
                    INITIAL_INDEX -> {
                        val period = viewModel.monthPeriod

                        viewModel.onCustomPeriodSelected(period.first.time, period.second.time)
                        viewModel.analytics.track(
                            AnalyticsEvent.PeriodSelected(
                                period = AnalyticsEvent.PeriodType.CurrentMonth,
                                screen = viewModel.screen,
                            )
                        )
                    }
                    1 -> {
                        val period = viewModel.weekPeriod

                        viewModel.onCustomPeriodSelected(period.first.time, period.second.time)
                        viewModel.analytics.track(
                            AnalyticsEvent.PeriodSelected(
                                period = AnalyticsEvent.PeriodType.Last7Days,
                                screen = viewModel.screen,
                            )
                        )
                    }
                    // Nothing is selected at this point. The current time travels with the action
                    // and becomes the limit for which dates can be picked.
                    2 -> {
                        // Custom period: ask the view to open the date range picker
                        viewModel.mutablePeriod.emitAction(
                            ShowDateRangePickerAction(
                                System.currentTimeMillis(),
                                viewModel::onCustomPeriodSelected,
                            )
                        )
                    }
                }
            },
            ViewGroupInflater,
        ),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.title_history_filter_period)
        binding.applyButton.visibility = View.GONE

        binding.recyclerView.adapter = adapter
        // The spacing dimension is truncated by toInt(), so a value of 16.5 becomes 16.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(requireContext().getDimension2(R.dimen.space_16).toInt()))
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout.
        binding.recyclerView.setHasFixedSize(true)

        // Each emission replaces the whole item list. The observer is tied to the view lifecycle,
        // so it stops once the sheet's view is destroyed.
        viewModel.periods.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.dateRangePickerAction.observe(viewLifecycleOwner) { action ->
            val constraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(action.time))
                .build()

            // A new picker is built for each action. DateValidatorPointBackward.before disables
            // every day after the action's time.
            val picker = MaterialDatePicker.Builder
                .dateRangePicker()
                .apply { setTheme(R.style.LanreRex_DatePicker) }
                .setCalendarConstraints(constraintsBuilder)
                .build()

            // Only the positive button forwards the range. If the picker is dismissed or
            // cancelled, the callback is never called.
            picker.addOnPositiveButtonClickListener { selection ->
                action.callback(selection.first, selection.second)
            }
            picker.show(childFragmentManager, "datePicker")
        }
    }

    private object PeriodBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogHistoryFilterSelectorBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ): DialogHistoryFilterSelectorBinding = DialogHistoryFilterSelectorBinding.inflate(
            layoutInflater,
            parent,
            attachToParent,
        )
    }

    companion object {
        /**
         * Position of the current-month row, the first case the click handler checks.
         */
        private const val INITIAL_INDEX = 0
    }
}
