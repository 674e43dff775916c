/*
 * Builds a dialog about a transaction: the subtitle and transaction hash are read once from the
 * view model when the view is created, while the sender and receiver rows are refilled each time
 * the view model's state LiveData emits an item. Taps on the hash, share and explorer controls go
 * straight to view-model methods. Observation uses the view lifecycle owner, so updates stop once
 * the view is destroyed.
 */
package io.lanrerex.android.presentation.ui.submitted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.ext.dpToPx
import app.common.ext.loadImageFromInfo
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import app.common.ext.setMarginsFromResources
import io.lanrerex.android.R
import io.lanrerex.android.databinding.DialogDalraNo2Binding
import app.dalraNo.HiltDalraNoFragment
import app.dalraNo.DalraNoItem
import app.dalraNo.DalraNoLayoutListener
import app.dalraNo.DalraNoDialogViewModel
import app.util4.RoundedOutlineProvider

/**
 * TRANSACTION SUBMITTED DIALOG
 */

class DalraNoDialog2 : HiltDalraNoFragment<DialogDalraNo2Binding, DalraNoDialogViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDalraNo2Binding =
        DialogDalraNo2Binding::inflate

    /**
     * Resolves to this fragment itself, so the view model below is stored in the fragment's own
     * store and is not shared with the activity.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Fragment implements HasDefaultViewModelProviderFactory, so the casts take the fragment's
     * default extras and factory; the fallbacks only apply if that cast fails.
     */
    override val viewModel: DalraNoDialogViewModel by createViewModelLazy(
        viewModelClass = DalraNoDialogViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        subtitle.text = viewModel.subtitle
        // A null subtitle hides the view entirely rather than showing empty text.
        subtitle.isVisible = viewModel.subtitle != null
        transactionHashValue.text = viewModel.trxHash

        // One provider instance, with a 4dp radius converted to pixels, is shared by both images.
        val roundedBgOutlineProvider = requireContext().run { RoundedOutlineProvider(dpToPx(4f), true) }

        senderImage.apply {
            clipToOutline = true
            outlineProvider = roundedBgOutlineProvider
        }

        receiverImage.apply {
            clipToOutline = true
            outlineProvider = roundedBgOutlineProvider
        }

        transactionHashValue.setClickListener(viewModel::onHashClicked)
        shareButton.setClickListener(viewModel::onShareClicked)
        explorerButton.setClickListener(viewModel::onOpenExplorerClicked)

        shareButton.setClickListener(viewModel::onShareClicked)

        viewModel.state.observe(viewLifecycleOwner, ::onSenderReceiverStateChanged)

        rootView.addOnLayoutChangeListener(DalraNoLayoutListener(this@DalraNoDialog2))
    }

    private fun onSenderReceiverStateChanged(item: DalraNoItem) = with(binding) {
        senderValueTitle.text = item.title
        senderValueSubTitle.text = item.description
        // The sender row is visible only for a non-null, non-empty title, so a blank title hides
        // it.
        senderGroup.isVisible = !item.title.isNullOrEmpty()

        receiverValueTitle.text = item.transactionHash
        receiverValueSubTitle.text = item.explorerUrl
        receiverImage.setImageDrawable(item.icon)
        // The receiver row's visibility depends on transactionHash, not on the fields shown in its
        // title and subtitle.
        receiverGroup.isVisible = !item.transactionHash.isNullOrEmpty()

        // When isSuccess is true, the three receiver texts take the theme's text_icons_error
        // color; otherwise their colors are not touched here.
        if (item.isSuccess) {
            requireContext().apply {
                val color = resolveThemeColor(R.attr.text_icons_error)
                receiverText.setTextColor(color)
                receiverValueTitle.setTextColor(color)
                receiverValueSubTitle.setTextColor(color)
            }
        }

        // Neither sender nor receiver shown: give the hash text its own top spacing
        if (!senderGroup.isVisible && !receiverGroup.isVisible) {
            transactionHashText.setMarginsFromResources(top = R.dimen.space_16)
        }

        // A null chain leaves the sender image as it was.
        item.chain?.let { senderImage.loadImageFromInfo(it) }
    }
}
