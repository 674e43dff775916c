package io.lanrerex.android.feature.bottom_actions.impl

import adapter.DelegationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.bottomactions.ActionDelegate
import bottomactions.ActionItemMatcher
import app.bottomactions.BottomActionTitleDelegate
import app.bottomactions.BottomActionsBaseFragment
import app.bottomactions.BottomActionsViewModel
import app.bottomactions.ExtendedActionBindingInflater
import app.bottomactions.ExtendedActionBindingInflater2
import app.bottomactions.ExtendedActionDelegate
import app.bottomactions.ExtendedItemMatcher
import app.bottomactions.ExtendedLayoutInflater
import app.bottomactions.ExtendedParentInflater
import app.bottomactions.TitleBindingInflater
import bottomactions.TitleItemMatcher
import app.bottomactions.TitleLayoutInflater
import common.listenForFragmentResult
import common.setItemsAndNotify
import io.lanrerex.android.core.ui.databinding.DialogBottomActionsBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal class BottomActionsDialog : BottomActionsBaseFragment<DialogBottomActionsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomActionsBinding =
        DialogBottomActionsBinding::inflate

    private val viewModel by viewModels<BottomActionsViewModel>()

    /**
     * Three delegates share one adapter; each matcher decides which item types its delegate
     * renders, so every item kind in the state list needs exactly one matching delegate here.
     */
    private val adapter = DelegationAdapter(
        adapterDelegateViewBinding(
            ExtendedActionBindingInflater,
            ActionItemMatcher(3),
            block = ActionDelegate { item -> viewModel.onItemClicked(item) },
            layoutInflater = ExtendedLayoutInflater
        ),
        adapterDelegateViewBinding(
            ExtendedActionBindingInflater2,
            ExtendedItemMatcher(3),
            block = ExtendedActionDelegate { item -> viewModel.onItemClicked(item) },
            layoutInflater = ExtendedParentInflater
        ),
        adapterDelegateViewBinding(
            TitleBindingInflater,
            TitleItemMatcher(3),
            block = BottomActionTitleDelegate,
            layoutInflater = TitleLayoutInflater
        ),
    )

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.titleText.text = viewModel.title
        binding.subtitleText.text = viewModel.subTitle

        // Visibility follows the text so an empty or null title or subtitle leaves no blank gap
        // above the list.
        binding.titleText.isVisible = !viewModel.title.isNullOrEmpty()
        binding.subtitleText.isVisible = !viewModel.subTitle.isNullOrEmpty()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is never fed after the binding is gone.
        viewModel.state.observe(viewLifecycleOwner) {
            adapter.setItemsAndNotify(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is registered in onCreate rather than onViewCreated so the listener is in place
        // before a "terms_request" result can arrive.
        listenForFragmentResult("terms_request", viewModel)
    }
}
