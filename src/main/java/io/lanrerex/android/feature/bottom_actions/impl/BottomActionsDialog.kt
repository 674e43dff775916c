/*
 * Shows a bottom sheet of tappable actions whose header and rows come from a
 * BottomActionsViewModel. A subclass may supply its own view model through getViewModel; the base
 * class, the header, the list and tap handling all use that one instance. onViewCreated fills the
 * header once, then replaces all rows with each list the view model's state emits. The adapter
 * sends every tapped row to onItemChosen, which passes it to the view model unless a subclass
 * overrides it.
 */
package io.lanrerex.android.feature.bottom_actions.impl

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.bottomactions.ActionDelegate
import app.bottomactions.BannerButtonDelegateInitializer
import app.bottomactions.BannerItemMatcher
import app.bottomactions.BannerParentInflater
import app.bottomactions.CellBannerButtonBindingInflater
import io.lanrerex.android.core.ui.databinding.CellBannerButtonBinding
import io.lanrerex.android.feature.bottom_actions.api.BottomActionBannerItem
import app.bottomactions.IsActionItemPredicate
import app.bottomactions.BottomActionTitleDelegate
import app.bottomactions.BottomActionsBaseFragment
import app.bottomactions.BottomActionsViewModel
import app.bottomactions.ExtendedActionBindingInflater
import app.bottomactions.ActionBindingInflater
import app.bottomactions.ExtendedActionDelegate
import app.bottomactions.ExtendedItemMatcher
import app.bottomactions.ExtendedLayoutInflater
import app.bottomactions.ExtendedParentInflater
import app.bottomactions.TitleBindingInflater
import app.bottomactions.IsTitleItemPredicate
import app.bottomactions.TitleLayoutInflater
import app.common.ext.listenForFragmentResult
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.core.ui.databinding.DialogBottomActionsBinding
import io.lanrerex.android.feature.bottom_actions.api.BottomActionExtendedItem
import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem
import io.lanrerex.android.feature.bottom_actions.api.BottomActionTitle
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionBinding
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionTitleBinding
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomExtendedActionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Open so a dedicated menu can supply its own view model and its own tap handling.
 */
internal open class BottomActionsDialog : BottomActionsBaseFragment<DialogBottomActionsBinding, BaseViewModel>() {

    /**
     * Inflates the sheet layout that holds the header texts and the recycler view used in
     * onViewCreated.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomActionsBinding =
        DialogBottomActionsBinding::inflate

    /**
     * Scoped to this fragment; it is used only while getViewModel is not overridden.
     */
    private val defaultViewModel by viewModels<BottomActionsViewModel>()

    /** A menu of its own (AddWalletOptionsDialog) hands in its view model here. */
    open fun getViewModel(): BottomActionsViewModel = defaultViewModel

    /**
     * Both this getter and getViewModel would compile to a JVM method named getViewModel, so the
     * getter is renamed to keep the signatures apart.
     */
    @get:JvmName("menuViewModel")
    private val viewModel: BottomActionsViewModel get() = getViewModel()

    /**
     * Four delegates share one adapter; each matcher decides which item types its delegate
     * renders, so every item kind in the state list needs exactly one matching delegate here.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<BottomActionItem, Any, ItemBottomActionBinding>(
            ActionBindingInflater,
            IsActionItemPredicate(),
            block = ActionDelegate { item -> onItemChosen(item) },
            layoutInflater = ExtendedLayoutInflater
        ),
        adapterDelegateViewBinding<BottomActionExtendedItem, Any, ItemBottomExtendedActionBinding>(
            ExtendedActionBindingInflater,
            ExtendedItemMatcher(),
            block = ExtendedActionDelegate { item -> onItemChosen(item) },
            layoutInflater = ExtendedParentInflater
        ),
        adapterDelegateViewBinding<BottomActionTitle, Any, ItemBottomActionTitleBinding>(
            TitleBindingInflater,
            IsTitleItemPredicate(),
            block = BottomActionTitleDelegate,
            layoutInflater = TitleLayoutInflater
        ),
        adapterDelegateViewBinding<BottomActionBannerItem, Any, CellBannerButtonBinding>(
            CellBannerButtonBindingInflater,
            BannerItemMatcher(),
            block = BannerButtonDelegateInitializer { item -> onItemChosen(item) },
            layoutInflater = BannerParentInflater
        ),
    )

    /** A tapped row; a sheet of its own may close itself after passing it on. */
    open fun onItemChosen(item: Int) = viewModel.onItemClicked(item)

    /**
     * Gives the base fragment the same instance this class reads, so overriding getViewModel also
     * changes what the base class uses.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Runs after the binding exists, so the list and header can be wired here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A LinearLayoutManager built this way lists rows vertically, top to bottom.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // The header is set once from the view model and does not follow later changes.
        binding.titleText.text = viewModel.title
        binding.subtitleText.text = viewModel.subTitle

        // A null or empty text hides its view entirely; for example, a title with no subtitle
        // leaves only the title line.
        binding.titleText.isVisible = !viewModel.title.isNullOrEmpty()
        binding.subtitleText.isVisible = !viewModel.subTitle.isNullOrEmpty()

        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed;
        // each emission replaces the whole row list.
        viewModel.state.observe(viewLifecycleOwner) {
            adapter.setItemsAndNotify(it)
        }
    }

    /**
     * This runs in onCreate, before any view exists, so the listener is set up only once per
     * fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers for fragment results under the key "terms_request", with the menu view model
        // as the handler.
        listenForFragmentResult("terms_request", viewModel)
    }
}
