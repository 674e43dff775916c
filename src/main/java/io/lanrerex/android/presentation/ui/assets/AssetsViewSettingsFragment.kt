/*
 * Shows the asset view settings as a RecyclerView list built from three delegates: switch rows,
 * section headers and token tile switches. When a switch row is toggled, its entry in
 * viewModel.items is replaced, a payload event for that index goes to itemsFlow, and the matching
 * view-model setter and analytics event are called. onCreate ties itemsFlow to the adapter and
 * listens for the token picker's result under a fixed request key. onViewCreated wires scrolling,
 * the add-token button, the list and a single tooltip, and onAnimationEnd flashes the pressed
 * state on the first two rows.
 */
package io.lanrerex.android.presentation.ui.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.DelegationAdapter
import app.assets.settings.AssetsSettingsFragmentBase
import app.assets.settings.AssetsViewSettingsViewModel
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as ViewBindingListDelegate
import ui.cells.TileSwitchInitializer as TokenItemBinder
import ui.cells.TileSwitchBindingInflater as TokenItemInflater
import ui.cells.TokenItem
import ui.cells.TokenItemPredicate
import app.util4.ScrollAttachment
import ui.delegates.ItemClickBinder
import ui.delegates.SectionHeaderTypeMatcher
import ui.delegates.SettingSectionHeaderBindingInflater
import ui.delegates.SettingSectionHeaderDelegate
import ui.delegates.SettingSwitchBindingInflater
import ui.delegates.SettingItem as SettingSwitchItem
import ui.delegates.SettingItemCheck as SettingSwitchTypeMatcher
import ui.delegates.SectionHeaderItem
import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding
import io.lanrerex.android.core.ui.databinding.ItemSettingSectionHeaderBinding
import io.lanrerex.android.core.ui.databinding.CellTileSwitchBinding
import app.common.ext.ViewGroupInflater
import app.common.ext.listenForFragmentResult
import io.lanrerex.android.R
import app.navigation3.ToTokensPickerDirections
import io.lanrerex.android.feature.picker.tokens.AlroNixParams
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.databinding.FragmentAssetsViewSettingsBinding
import ui.payloads.SwitchValue as SwitchCheckedState
import popup.MessageDialogRequest
import popup.TooltipAction

class AssetsViewSettingsFragment :
    AssetsSettingsFragmentBase<FragmentAssetsViewSettingsBinding, AssetsViewSettingsViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAssetsViewSettingsBinding =
        FragmentAssetsViewSettingsBinding::inflate
    override val viewModel: AssetsViewSettingsViewModel by viewModels()
    /**
     * This is an instance field, so the tooltip is posted at most once for each fragment instance,
     * even if the view is created again.
     */
    private var tooltipShown = false

    private val adapter = DelegationAdapter<List<Any>>(
        ViewBindingListDelegate<SettingSwitchItem, Any, ItemSettingSwitchBinding>(
            viewBinding = SettingSwitchBindingInflater,
            on = SettingSwitchTypeMatcher,
            block = ItemClickBinder({ viewModel.postMessage(it) }) { itemId: Int, checked: Boolean ->
                val newChecked = !checked
                // The callback's flag is inverted before it is stored: checked=true stores
                // isChecked=false and tracks the Off event.
                val items = viewModel.items
                // This needs a switch with itemId in viewModel.items, because indexOfFirst returns
                // -1 when there is no match.
                val index = items.indexOfFirst { it is SettingSwitchItem && it.id == itemId }
                val item = items[index] as SettingSwitchItem
                // The item is replaced by a copy instead of being changed in place. The pair sent
                // next carries the row index with the new state, so only that row is rebound.
                items[index] = item.copy(isChecked = newChecked)
                // trySend does not suspend; if the channel cannot take the element, the event is
                // dropped and only the list change remains.
                viewModel.itemsFlow.eventChannel.trySend(index to SwitchCheckedState(newChecked))
                val analytics = viewModel.analytics
                // Only ids 0 and 1 call a setter and track an event; any other switch id changes
                // only the list.
                when (itemId) {
                    0 -> {
                        viewModel.setPlaceOfCustomsImport(newChecked)
                        analytics.track(
                            if (newChecked) AnalyticsEvent.FirstToggleOn
                            else AnalyticsEvent.FirstToggleOff
                        )
                    }
                    1 -> {
                        viewModel.setShowDraftTransactions(newChecked)
                        analytics.track(
                            if (newChecked) AnalyticsEvent.SecondToggleOn
                            else AnalyticsEvent.SecondToggleOff
                        )
                    }
                }
            },
            layoutInflater = ViewGroupInflater
        ),
        ViewBindingListDelegate<SectionHeaderItem, Any, ItemSettingSectionHeaderBinding>(
            viewBinding = SettingSectionHeaderBindingInflater,
            on = SectionHeaderTypeMatcher(),
            block = SettingSectionHeaderDelegate,
            layoutInflater = ViewGroupInflater
        ),
        ViewBindingListDelegate<TokenItem, Any, CellTileSwitchBinding>(
            viewBinding = TokenItemInflater,
            on = TokenItemPredicate(),
            block = TokenItemBinder { itemId: Int, isChecked: Boolean ->
                val analytics = viewModel.analytics
                // Token tiles store the raw isChecked, but each setting reads it inverted.
                when (itemId) {
                    2 -> {
                        viewModel.setSwitchChecked(2, isChecked)
                        // For example, isChecked=true gives lowToHigh=false, so the view model
                        // sorts high-to-low and SortOrder.HighToLow is tracked.
                        val lowToHigh = !isChecked
                        viewModel.setSortLowToHigh(lowToHigh)
                        analytics.track(
                            AnalyticsEvent.SortOrderChanged(
                                if (lowToHigh) AnalyticsEvent.SortOrder.LowToHigh
                                else AnalyticsEvent.SortOrder.HighToLow
                            )
                        )
                    }
                    3 -> {
                        viewModel.setSwitchChecked(3, isChecked)
                        // Checked means token-list mode and unchecked means group by network.
                        val groupByNetwork = !isChecked
                        viewModel.setGroupByNetwork(groupByNetwork)
                        analytics.track(
                            AnalyticsEvent.GroupingChanged(
                                if (groupByNetwork) AnalyticsEvent.GroupingMode.GroupByNetwork
                                else AnalyticsEvent.GroupingMode.TokenList
                            )
                        )
                    }
                    // Id 4 is the only case that passes isChecked through unchanged, and it tracks
                    // no analytics event.
                    4 -> {
                        viewModel.setSwitchChecked(4, isChecked)
                        viewModel.setExtraOptionEnabled(isChecked)
                    }
                }
            },
            layoutInflater = ViewGroupInflater
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scrollAttachment = ScrollAttachment(this, 2)
        val toolbar = binding.toolbar
        val recyclerView = binding.recyclerView
        scrollAttachment.attach(recyclerView, listOf(toolbar))
        binding.addTokenButton.setOnClickListener {
            // The request id here must match the key passed to listenForFragmentResult in
            // onCreate, or the picker's result will not reach the view model.
            viewModel.navigate(ToTokensPickerDirections(AlroNixParams("add_custom", AnalyticsEvent.Screen.Assets, "assets_view_settings_token_request_id")))
            viewModel.analytics.track(AnalyticsEvent.ImportNewToken)
        }
        binding.recyclerView.adapter = adapter
        // With no item animator, payload updates are applied to rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The observer runs on each emission for the view's lifetime. The tooltipShown check keeps
        // later emissions from posting the tooltip again.
        viewModel.collectJob.observe(viewLifecycleOwner) {
            if (!tooltipShown) {
                viewModel.postMessage(
                    TooltipAction(
                        binding.addTokenButton,
                        MessageDialogRequest(
                            binding.addTokenButton,
                            getString(R.string.text_new_place_of_customs_import_in_assets_settings)
                        )
                    )
                )
                tooltipShown = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding uses the fragment's lifecycleScope, not the view's. Together with the
        // adapter field, this keeps the list state across view recreation, and it is set up before
        // onViewCreated attaches the adapter.
        viewModel.itemsFlow.bindAdapter(lifecycleScope, adapter)
        listenForFragmentResult("assets_view_settings_token_request_id", viewModel)
    }

    /**
     * This always returns false.
     */
    fun isRootScreen(): Boolean = false

    fun onAnimationEnd(animation: Animation) {
        // Checking childCount >= 2 makes getChildAt(0) and getChildAt(1) non-null. The rows are
        // chosen by their layout position, so this assumes switches 0 and 1 are the first two
        // attached children.
        if (viewModel.highlightHideItems && binding.recyclerView.childCount >= 2) {
            // Briefly shows the pressed state on the first two switches when they are on
            val firstSwitch = viewModel.items
                .filterIsInstance<SettingSwitchItem>()
                .firstOrNull { it.id == 0 }
            if (firstSwitch != null && firstSwitch.isChecked) {
                val child = binding.recyclerView.getChildAt(0)
                child.isPressed = true
                // After 150 ms, a runnable posted on the child view clears the pressed state,
                // which gives a short flash.
                child.postDelayed({ child.isPressed = false }, 150L)
            }
            val secondSwitch = viewModel.items
                .filterIsInstance<SettingSwitchItem>()
                .firstOrNull { it.id == 1 }
            if (secondSwitch != null && secondSwitch.isChecked) {
                val child = binding.recyclerView.getChildAt(1)
                child.isPressed = true
                child.postDelayed({ child.isPressed = false }, 150L)
            }
        }
    }

}
