package io.lanrerex.android.addressbook.picker

import app.ui.adapter.DelegatingAdapter
import app.addressbook.inject.AvatarPickerFragmentBase
import app.addressbook.inject.AvatarPickerViewModel
import addresspicker.ShowDelayedAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import addressbook.adapters.AvatarDelegateInitializer
import delegates.AvatarItemInflater
import delegates.AvatarItemPredicate
import addressbook.adapters.DefaultAvatarInflater
import delegates.DefaultAvatarPredicate
import addressbook.adapters.EmptyItemDelegateInit
import addressbook.adapters.GroupItemPredicate
import delegates.ParentViewBindingFactory
import addressbook.adapters.PickerItemBinder
import addressbook.adapters.ShimmerBindingInflater
import delegates.ShimmerParentBinder
import addressbook.adapters.ViewGroupParentCreator
import app.common.ext.postSafeDelayed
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

    private val adapter: DelegatingAdapter by lazy {
        DelegatingAdapter(
            arrayOf(
                adapterDelegateViewBinding(
                    viewBinding = DefaultAvatarInflater,
                    DefaultAvatarPredicate(3),
                    block = PickerItemBinder(ItemSelectedHandler(viewModel)),
                    layoutInflater = ViewGroupParentCreator
                ),
                adapterDelegateViewBinding(
                    viewBinding = AvatarItemInflater,
                    AvatarItemPredicate(3),
                    block = AvatarDelegateInitializer(ItemSelectedListener(viewModel)),
                    layoutInflater = ParentViewBindingFactory
                ),
                adapterDelegateViewBinding(
                    viewBinding = ShimmerBindingInflater,
                    GroupItemPredicate(3),
                    block = EmptyItemDelegateInit,
                    layoutInflater = ShimmerParentBinder
                )
            )
        )
    }

    /**
     * Items are observed only once the sheet is shown, so the placeholder rows set in
     * onViewCreated stay until then. Binding to viewLifecycleOwner means this must run after the
     * view exists, and each new view subscribes afresh.
     */
    override fun onSheetShown() {
        viewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

    override fun createViewModel(): AvatarPickerViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Done button is wired up on every view creation, because the binding is replaced each
        // time the view is recreated.
        binding.done.setClickListener(viewModel::onDoneClicked)

        binding.avatarList.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Two GroupItem rows fill the list until the first observed value replaces them through
        // setItems.
        adapter.setItems(listOf(GroupItem(), GroupItem()))

        // Scheduled only after the list and adapter are set up. It goes through postSafeDelayed
        // rather than a direct call, with a delay of 250.
        postSafeDelayed(250, ShowDelayedAction(0, this))
    }
}
