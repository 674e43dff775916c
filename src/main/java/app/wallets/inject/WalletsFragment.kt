/*
 * Base list screen for wallets: it builds a delegation adapter whose cells forward taps to the
 * view model, lets the view model feed that adapter, and shows a skeleton placeholder instead of
 * the list while loading. The adapter is created with the fragment and bound in onCreate, so it
 * outlives each view; onViewCreated attaches it to the new recycler and onDestroyView detaches it.
 * Subclasses supply the view model and may hook into wallet cell binding.
 */
package app.wallets.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBottomNavigationFragment
import app.common.ext.ViewGroupInflater
import app.navigation3.ToAddWalletOptions
import app.orders.ui.DividerItemDecoration
import app.util4.ScrollAttachment
import app.quabemex.SkeletonDrawable
import ui.cells.ContentState
import ui.cells.PlaceholderCellDelegate
import ui.cells.PlaceholderCellInflater
import ui.cells.PlaceholderCellPredicate
import ui.cells.WalletCellDelegateFactory
import ui.cells.TouchHandler
import ui.cells.WalletCellItem
import io.lanrerex.android.databinding.FragmentMyWalletsBinding
import ui.delegates.ActivityActionBinder
import ui.delegates.CellSettingBindingInflater
import ui.delegates.SettingItemMatcher
import ui.delegates.SettingItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

abstract class WalletsFragment<VM : WalletsViewModel> : BaseBottomNavigationFragment<FragmentMyWalletsBinding, VM>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyWalletsBinding =
        FragmentMyWalletsBinding::inflate

    override val isInsetsHandled: Boolean get() = false

    /**
     * Called from the touch handler's onBind for each bound wallet cell; it is empty here, so
     * subclasses override it to act on the holder.
     */
    open fun onItemAction(holder: AdapterDelegateViewBindingViewHolder<*, *>) {

    }


    /**
     * Built during construction; the lambdas below read viewModel only when a cell event fires, so
     * they need no view model yet.
     */
    private val adapter: WalletsAdapter = run {
        val touchHandler = object : TouchHandler {
            override fun isEnabled(): () -> Boolean = { false }

            override fun onTouch(item: WalletCellItem, view: View) {

            }

            override fun onDown(item: WalletCellItem) {
                viewModel.onWalletClick(item)
            }

            override fun onUp(item: WalletCellItem) {
                viewModel.onWalletMenuClick(item)
            }

            override fun onBind(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
                onItemAction(holder)
            }
        }

        // Each delegate claims items through its predicate: wallet cells, the placeholder cell
        // whose tap opens add-wallet options, and setting rows whose selection reaches
        // onItemSelected.
        val cells: Array<AdapterDelegate<List<Any>>> = arrayOf(
            WalletCellDelegateFactory.create(touchHandler),
            adapterDelegateViewBinding(
                PlaceholderCellInflater,
                PlaceholderCellPredicate(),
                block = PlaceholderCellDelegate {
                    viewModel.navigate(ToAddWalletOptions(true))
                },
                layoutInflater = ViewGroupInflater
            ),
            adapterDelegateViewBinding(
                CellSettingBindingInflater,
                SettingItemMatcher(),
                block = ActivityActionBinder {
                    viewModel.onItemSelected(it)
                },
                layoutInflater = ViewGroupInflater
            )
        )

        // Stable ids let the recycler match rows across updates; getItemId below supplies them.
        WalletsAdapter(cells).also {
            it.setHasStableIds(true)
        }
    }

    class WalletsAdapter(cells: Array<AdapterDelegate<List<Any>>>) : ListDelegationAdapter<List<Any>>(*cells) {
        override fun getItemId(position: Int): Long {
            // Wallet cells are keyed by address hash, so a balance change keeps the row's id;
            // other items use their own hash code, and a null list or out-of-range position gives
            // NO_ID.
            return when (val item = items?.getOrNull(position)) {
                is WalletCellItem -> item.data.walletAddress.hashCode().toLong()
                is ContentState -> item.hashCode().toLong()
                is SettingItem -> item.hashCode().toLong()
                else -> RecyclerView.NO_ID
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound with the fragment's lifecycleScope rather than the view's, so updates keep flowing
        // into the same adapter across view recreation.
        viewModel.adapterBinder.bindAdapter(lifecycleScope, adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScrollAttachment(this, 2)
            .attach(binding.walletsRecyclerView, listOf(binding.walletsToolbar))

        binding.shimmerView.setContentDrawable(SkeletonDrawable(requireContext()))

        binding.walletsRecyclerView.run {
            adapter = this@WalletsFragment.adapter
            isNestedScrollingEnabled = false
            addItemDecoration(DividerItemDecoration(requireContext()))
            layoutManager = LinearLayoutManager(this@WalletsFragment.context)
            setHasFixedSize(true)
        }

        // True shows only the shimmer skeleton, false only the list; loading starts true in the
        // view model.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.walletsRecyclerView.isVisible = !loading
            binding.shimmerView.isVisible = loading
        }
    }

    override fun onDestroyView() {
        // Detaching first stops the destroyed recycler from holding the fragment-owned adapter,
        // which lives on to the next view.
        binding.walletsRecyclerView.adapter = null
        super.onDestroyView()
    }
}
