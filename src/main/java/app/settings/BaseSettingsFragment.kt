/*
 * Shows a settings screen as one RecyclerView list. The rows come from the view model's items, and
 * a chain of adapter delegates draws them, each delegate picked by a row's type or flags. Row
 * taps, switch changes and countdown requests go back to the view model. The view model then asks
 * for redraws through secondsLeft, where -1 redraws every row and a valid index redraws one row.
 * Through warning it shows or hides a message bar with an optional progress value. Subclasses
 * supply the view model type and the toolbar title.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomNavigationFragment
import app.common.ext.ViewGroupInflater
import app.common.ext.setItemsAndNotify
import orders.createOrderAdapterConfig
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellTextBinding
import io.lanrerex.android.databinding.FragmentSettingsBaseBinding
import ui.cells.StatusMessageAdapterDelegate
import ui.cells.TextDiffItem
import settings.AboutImageBindingInflater
import settings.ImageBindingInflater
import settings.ImageItemDelegateInit
import settings.ImageItemMatcher
import settings.InfoBindingInflater
import settings.InfoItemDelegateInit
import settings.InfoItemMatcher
import settings.NoOpDelegateInit
import settings.NotificationDisabledBindingInflater
import settings.NotificationDisabledDelegateInit
import settings.AboutImageParentFactory
import settings.ImageItemParentFactory
import settings.InfoItemParentFactory
import settings.NotificationDisabledParentFactory
import settings.SettingsItemMatcher
import settings.TextButtonItemMatcher
import ui.delegates.ActivityActionBinder
import ui.delegates.CellSettingBindingInflater
import ui.delegates.ItemClickBinder
import ui.delegates.SettingItemCheck
import ui.delegates.SettingItemMatcher
import ui.delegates.SettingSwitchBindingInflater
import ui.delegates.SettingItem

abstract class BaseSettingsFragment<VM : SettingsViewModel> :
    BaseBottomNavigationFragment<FragmentSettingsBaseBinding, VM>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBaseBinding =
        FragmentSettingsBaseBinding::inflate

    /**
     * The delegates are built once per fragment instance, and their callbacks run only while the
     * view is bound, when they call viewModel. Every matcher is built with the same argument,
     * 3.
     */
    protected val itemDelegates =
        AdapterDelegatesManager<List<Any>>(
            adapterDelegateViewBinding(
                viewBinding = CellSettingBindingInflater,
                // A row with an arrow; switch rows (no arrow) go to the switch delegate below.
                on = { item: Any, items: List<Any>, position: Int ->
                    SettingItemMatcher()(item, items, position) && (item as SettingItem).isArrowVisible
                },
                layoutInflater = ViewGroupInflater,
                block = ActivityActionBinder { time ->
                    viewModel.showCountdown(requireActivity(), time)
                },
            ),
            adapterDelegateViewBinding(
                viewBinding = SettingSwitchBindingInflater,
                on = { item: Any, items: List<Any>, position: Int ->
                    SettingItemCheck(item, items, position) && !(item as SettingItem).isArrowVisible
                },
                layoutInflater = ViewGroupInflater,
                block = ItemClickBinder(
                    { popupMessage -> viewModel.postMessage(popupMessage) },
                    { type, checked -> viewModel.onToggleChanged(type, checked) },
                ),
            ),
            createOrderAdapterConfig(),
            // The footnote and other text cells (the about screen's version line).
            adapterDelegateViewBinding<TextDiffItem, Any, CellTextBinding>(
                { inflater, parent -> CellTextBinding.inflate(inflater, parent, false) },
            ) {
                bind {
                    binding.rootView.text = item.text
                    // The item's startIndex is applied as the text view's gravity value.
                    binding.rootView.gravity = item.startIndex
                }
            },
            // The warning rows (the Drive backup screen's "Drive is full").
            StatusMessageAdapterDelegate(),
            adapterDelegateViewBinding(
                viewBinding = ImageBindingInflater,
                on = ImageItemMatcher(),
                layoutInflater = ImageItemParentFactory,
                block = ImageItemDelegateInit,
            ),
            adapterDelegateViewBinding(
                viewBinding = InfoBindingInflater,
                on = InfoItemMatcher(),
                layoutInflater = InfoItemParentFactory,
                block = InfoItemDelegateInit,
            ),
            adapterDelegateViewBinding(
                viewBinding = AboutImageBindingInflater,
                on = SettingsItemMatcher(),
                layoutInflater = AboutImageParentFactory,
                block = NoOpDelegateInit,
            ),
            adapterDelegateViewBinding(
                viewBinding = NotificationDisabledBindingInflater,
                on = TextButtonItemMatcher(),
                layoutInflater = NotificationDisabledParentFactory,
                block = NotificationDisabledDelegateInit {
                    // Forwards the value passed to this delegate's callback to onItemSelected.
                    viewModel.onItemSelected(it)
                },
            ),
        )

    /**
     * Built when the fragment is constructed, so itemDelegates must stay declared above it,
     * because property initializers run in declaration order.
     */
    private val adapter = ListDelegationAdapter(itemDelegates)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items are handed over once per fragment instance in onCreate, not once per view, so a
        // recreated view reuses the same adapter and rows.
        adapter.setItemsAndNotify(viewModel.items)
    }

    /**
     * The -1 case below calls notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingsToolbar.setTitle(getTitle())
        val recyclerView = binding.settingsRecyclerView
        recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged rebinds a row in place instead of running the
        // default change cross-fade on each update.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.isNestedScrollingEnabled = false
        // The RecyclerView's own size does not depend on its contents, so item changes skip a new
        // layout pass of the list itself.
        recyclerView.setHasFixedSize(true)
        // -1 refreshes the whole list, a valid position refreshes a single item
        viewModel.secondsLeft.observe(viewLifecycleOwner) { t ->
            when (t) {
                -1 -> adapter.notifyDataSetChanged()
                in 0..<adapter.itemCount -> {
                    // Example: with 5 rows, 3 redraws row 3, while 5 or -2 match no branch and do
                    // nothing. The initial value 0 redraws the first row when the observer
                    // attaches, if that row exists.
                    adapter.notifyItemChanged(t)
                }
            }
        }
        // LiveData delivers the latest warning to each new view, so the bar is restored after the
        // view is recreated; the default message has null text, so the bar starts hidden.
        viewModel.warning.observe(viewLifecycleOwner) { item ->
            binding.messageLayout.run {
                isVisible = item.text != null
                // Null text hides the bar and also clears it to an empty string.
                setText(item.text ?: "")
            }
            // The let block ends with setProgress's Unit, which is never null, so the elvis branch
            // runs only when secondsLeft is null and then hides the progress.
            item.secondsLeft?.let {
                binding.messageLayout.setProgressVisible(true)
                // Percent elapsed: secondsTotal 10 and secondsLeft 4 give (10 - 4) / 10 * 100 =
                // 60, computed in Float and then truncated.
                binding.messageLayout.setProgress(
                    ((item.secondsTotal.toFloat() - it) / item.secondsTotal * 100).toInt(),
                )
            } ?: binding.messageLayout.setProgressVisible(false)
        }
    }

    fun shouldObserveNetworkState(): Boolean {
        // Not open, so every subclass returns false here.
        return false
    }

    /**
     * Read on each view creation to set the toolbar title.
     */
    abstract fun getTitle(): String

    override fun onDestroyView() {
        // The adapter lives as long as the fragment but the view does not, so it is detached
        // first; otherwise the adapter would keep the old RecyclerView registered as its data
        // observer.
        binding.settingsRecyclerView.adapter = null
        super.onDestroyView()
    }


}
