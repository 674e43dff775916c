/*
 * Shows a bottom-sheet showcase dialog built from the view model's showcaseInfoMessage, which is
 * read once in onViewCreated. That message supplies the title, description, icons, point list and
 * up to two buttons. Subclasses pick the view model type and can override the theme and whether
 * the sheet opens expanded. With a header image, the text content gets a rounded clip, is pulled
 * up over the header and reports scrolling to ShowcaseScrollListener. Button clicks go to the view
 * model, any loadingSignalView emission dismisses the dialog, and each dismissal is passed back
 * through sendDialogDismissed.
 */
package io.lanrerex.android.feature.showcase.api

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModelDialogFragment
import app.common.ext.getDimension2
import app.common.ext.hideKeyboard
import app.common.ext.resolveThemeColor
import app.common.ext.resolveThemeResourceId
import app.common.ext.setClickListener
import app.common.ext.setMarginsWithDefaults
import app.util2.ClickableItemFactory
import app.util4.RoundedOutlineProvider
import buttons.ButtonStyleApplier
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.databinding.DialogShowcaseBinding
import items.SecondPointAdapterDelegate
import items.PointAdapterDelegate
import zenlelor.BaseShowcaseViewModel
import zenlelor.ZenleLorClickListener
import zenlelor.ShowcaseScrollListener
import ui.cells.AddressBindingInflater
import ui.cells.EmptyStateFactory
import ui.cells.DelegateInitializer
import ui.cells.SpaceItemMatcher
import ui.cells.SpacerDecoration
import io.lanrerex.android.core.ui.databinding.CellSpaceBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal abstract class ShowcaseDialog<VM : BaseShowcaseViewModel> : BaseViewModelDialogFragment<DialogShowcaseBinding, VM>() {

    /**
     * Final so subclasses cannot swap the layout whose views onViewCreated reads through binding.
     */
    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogShowcaseBinding =
        DialogShowcaseBinding::inflate

    /**
     * The sheet's theme; 0 keeps the activity's bottom-sheet theme.
     */
    open val themeResId: Int = 0

    /**
     * A full-height sheet opens expanded.
     */
    open val isFullHeight: Boolean = false

    /**
     * Uses the superclass theme while themeResId is 0, so subclasses only override the value, not
     * this method.
     */
    override fun getTheme(): Int = if (themeResId != 0) themeResId else super.getTheme()

    override fun onStart() {
        super.onStart()
        // The safe cast makes this do nothing for a dialog that is not a BottomSheetDialog. It
        // runs on every start, so a full-height sheet expands again each time it starts.
        if (isFullHeight) (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Created once per fragment instance, not per view. The address delegate forwards selections
     * to the view model, and the last delegate inflates CellSpaceBinding for SpacerDecoration
     * items that SpaceItemMatcher accepts.
     */
    private val adapter: ListDelegationAdapter<List<Any>> = ListDelegationAdapter(
        PointAdapterDelegate.create(),
        SecondPointAdapterDelegate.create(),
        AddressBindingInflater.create { address -> getViewModel().onAddressSelected(address) },
        ClickableItemFactory.create(null),
        EmptyStateFactory.create(),
        adapterDelegateViewBinding<SpacerDecoration, Any, CellSpaceBinding>(
            { inflater, parent -> CellSpaceBinding.inflate(inflater, parent, false) }, SpaceItemMatcher(), block = DelegateInitializer
        ),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = getViewModel().showcaseInfoMessage
        requireContext().hideKeyboard(view)

        with(binding) {
            titleText.text = message.title
            shieldText.isVisible = message.shieldVisible
            shieldText.setOnClickListener(ZenleLorClickListener(getViewModel()))

            // A null or empty description hides the text view; otherwise its visibility stays as
            // the layout declares it.
            if (message.description.isNullOrEmpty().not()) {
                descriptionText.setText(message.description)
            } else {
                descriptionText.isVisible = false
            }

            if (message.mainIcon != null) {
                logo.isVisible = true
                logo.setImageResource(resolveThemeResourceId(requireContext(), message.mainIcon))
            } else {
                logo.isVisible = false
            }

            // With a header, the content gets a rounded clip and the scroll listener. Without one,
            // the header views are hidden and the content's top margin is reset to 0.
            if (message.headerDrawable != null) {
                headerImage.isVisible = true
                headerImageIndicator.isVisible = true
                headerImage.setImageResource(resolveThemeResourceId(requireContext(), message.headerDrawable))

                // handle header scrolling
                val scrollListener = ShowcaseScrollListener(this@ShowcaseDialog)
                nestedScrollView.setOnScrollChangeListener(scrollListener)

                // draw rounded and elevated text content
                val size = requireContext().getDimension2(R.dimen.space_24)
                val roundedOutlineProvider = RoundedOutlineProvider(size, false)
                scrollableContent.setClipToOutline(true)
                scrollableContent.setOutlineProvider(roundedOutlineProvider)
                headerImageIndicator.setElevation(1f)
            } else {
                headerImage.isVisible = false
                headerImageIndicator.isVisible = false
                scrollableContent.setMarginsWithDefaults(topMargin = 0)
            }

            message.mainButton?.let {
                ButtonStyleApplier.applyStyle(mainButton, it.style)
            }
            if (message.list.isEmpty()) {
                pointsRecyclerView.visibility = View.GONE
            } else {
                pointsRecyclerView.visibility = View.VISIBLE
                // Nested scrolling is off because the list sits inside nestedScrollView, which
                // scrolls the whole page instead of the list scrolling by itself.
                pointsRecyclerView.isNestedScrollingEnabled = false
                pointsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                adapter.items = message.list
                pointsRecyclerView.adapter = adapter
            }
            // Each button is shown only when its message entry exists. A tint changes the text
            // colour only when one is given; otherwise the button keeps its styled colour.
            mainButton.isVisible = message.mainButton != null
            mainButton.text = message.mainButton?.title
            message.mainButton?.tint?.let {
                val tintValue = requireContext().resolveThemeColor(it)
                mainButton.setTextColor(tintValue)
            }
            additionalButton.isVisible = message.additionalButton != null
            additionalButton.text = message.additionalButton?.title
            message.additionalButton?.tint?.let {
                val tintValue = requireContext().resolveThemeColor(it)
                additionalButton.setTextColor(tintValue)
            }

            // Set bottom padding of the scroll view depending on buttons container height
            buttonsContainer.doOnLayout {
                // The bottom padding matches the buttons container's height, so the last content
                // can scroll clear of the buttons. doOnLayout defers this until that height has
                // been measured.
                nestedScrollView.setPadding(
                    nestedScrollView.paddingLeft,
                    nestedScrollView.paddingTop,
                    nestedScrollView.paddingRight,
                    it.measuredHeight,
                )
            }

            // Set top margin for scrollable content depending on header height
            headerImage.doOnLayout {
                // Pulls the content up so it overlaps the header's bottom edge by space_24. For
                // example, a 300 px header and a 24 px dimension give a top margin of 276 px.
                scrollableContent.setMarginsWithDefaults(
                    topMargin = it.measuredHeight - requireContext().getDimension2(R.dimen.space_24).toInt(),
                )
            }

            // The main button reports onShowcaseClosed and the additional button reports
            // onShowcaseOpened. Neither click dismisses the dialog here.
            mainButton.setClickListener(getViewModel()::onShowcaseClosed)
            additionalButton.setClickListener(getViewModel()::onShowcaseOpened)
        }

        val loadingSignalView = getViewModel().loadingSignalView
        loadingSignalView.observe(viewLifecycleOwner, Observer<Boolean?> {
            // Any emission from loadingSignalView closes the dialog, whatever its value (null too). The
            // state-loss variant keeps this from throwing when the signal comes after the state is
            // saved.
            dismissAllowingStateLoss()
        })
    }

    /**
     * The unchecked cast assumes createViewModel returns an instance of VM. It is called again on
     * every access in this class.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): VM = createViewModel() as VM

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is notified before the superclass handles the dismissal, on every
        // dismissal path, including the one started by loadingSignalView.
        getViewModel().sendDialogDismissed()
        super.onDismiss(dialog)
    }
}
