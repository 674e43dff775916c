/*
 * Shows a list of avatar choices with a done button, filling it first with loading rows and then
 * with the view model's items. The adapter maps DefaultAvatarItem, EnsAvatar and GroupItem to
 * their own row bindings. The first two are wired to selection handlers built on the same view
 * model that createViewModel gives the base class. onViewCreated sets up the list and shows two
 * GroupItem rows drawn with the shimmer layout. After a short delay it starts observing
 * viewModel.items, whose values are then passed to adapter.setItems.
 */
package io.lanrerex.android.addressbook.picker

import app.ui.adapter.DelegatingAdapter
import app.addressbook.inject.AvatarPickerFragmentBase
import app.addressbook.inject.AvatarPickerViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import addressbook.adapters.AvatarDelegateInitializer
import addressbook.adapters.AvatarBindingInflater
import addressbook.adapters.DefaultAvatarInflater
import addressbook.adapters.EmptyItemDelegateInit
import addressbook.adapters.GroupItemPredicate
import addressbook.adapters.PickerItemBinder
import addressbook.adapters.ShimmerBindingInflater
import addressbook.adapters.ViewGroupParentCreator
import androidx.lifecycle.lifecycleScope
import app.addressbook.inject.DefaultAvatarItem
import app.addressbook.inject.EnsAvatar
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookShimmerBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAvatarBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemDefaultAvatarBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.ext.setClickListener
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentAvatarPickerBinding
import contacts.ui.GroupItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class AvatarPickerFragment : AvatarPickerFragmentBase<FragmentAvatarPickerBinding, AvatarPickerViewModel>() {

    companion object {
        const val PLACEHOLDER_ID = 0
    }

    private val viewModel: AvatarPickerViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAvatarPickerBinding =
        FragmentAvatarPickerBinding::inflate

    /**
     * Lazy, so it is built on first use in onViewCreated and shared by later views of this
     * fragment; the on predicates pick a delegate by the item's runtime class.
     */
    private val adapter: DelegatingAdapter by lazy {
        DelegatingAdapter(
            adapterDelegateViewBinding<DefaultAvatarItem, Any, ItemDefaultAvatarBinding>(
                viewBinding = DefaultAvatarInflater,
                on = { item, _, _ -> item is DefaultAvatarItem },
                block = PickerItemBinder(ItemSelectedHandler(viewModel)),
                layoutInflater = ViewGroupParentCreator
            ),
            adapterDelegateViewBinding<EnsAvatar, Any, ItemAvatarBinding>(
                viewBinding = AvatarBindingInflater,
                on = { item, _, _ -> item is EnsAvatar },
                block = AvatarDelegateInitializer(ItemSelectedListener(viewModel)),
                layoutInflater = ViewGroupParentCreator
            ),
            adapterDelegateViewBinding<GroupItem, Any, ItemAddressBookShimmerBinding>(
                viewBinding = ShimmerBindingInflater,
                on = { item, _, _ -> item is GroupItem },
                block = EmptyItemDelegateInit,
                layoutInflater = ViewGroupParentCreator
            ),
        )
    }

    /**
     * Run only from the delayed coroutine in onViewCreated. Tying the observer to
     * viewLifecycleOwner detaches it with the view, so a recreated view registers a fresh one
     * without duplicates.
     */
    private fun onSheetShown() {
        viewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

    override fun createViewModel(): AvatarPickerViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Completion is left to the view model's onDoneClicked.
        binding.doneButton.setClickListener(viewModel::onDoneClicked)

        binding.avatarList.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Two GroupItem entries render as shimmer rows, so the sheet is not empty before the
        // observer starts feeding viewModel.items.
        adapter.setItems(listOf(GroupItem(), GroupItem()))

        // Scheduled only after the list and adapter are set up, 250 ms later; cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(250)
            onSheetShown()
        }
    }
}
