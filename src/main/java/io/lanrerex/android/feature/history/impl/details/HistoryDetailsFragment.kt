/*
 * Shows the details of one history entry. The fragment inflates its binding, wires the buttons and
 * the row list to the view model, then observes the view model's state and redraws on each
 * emission. Each state has a header part and a content part: the header is redrawn only when it
 * differs from the last one applied, which is kept in lastHeaderState, while the content is
 * applied on every emission. The content is either rows with action buttons, a loading shimmer, or
 * an error placeholder whose action reloads.
 */
package io.lanrerex.android.feature.history.impl.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Gravity
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.common.ext.capitalize
import app.common.ext.dpToPxInt
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import app.common.ext.setDrawableWithTint
import app.common.ext.setClickListener
import app.common.ext.listenForFragmentResult
import app.confirm.ConfirmRowsAdapter
import app.history3.DateTimeFormatting
import history.details.jobs.BaseHistoryDetailsFragment
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.FragmentHistoryDetailsNewBinding
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.ContentState
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.ContentState.ContentItems
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.HeaderState

internal class HistoryDetailsFragment :
    BaseHistoryDetailsFragment<FragmentHistoryDetailsNewBinding, HistoryDetailsViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryDetailsNewBinding =
        FragmentHistoryDetailsNewBinding::inflate

    override val viewModel: HistoryDetailsViewModel by viewModels()

    // The rows as titled values (app.confirm.ConfirmRowsAdapter); app.ui.txdetails.TxDecoderAdapter
    // and its cell delegates are not in the build.
    private val txDecoderAdapter by lazy { ConfirmRowsAdapter(viewModel::onItemClicked) }
    /**
     * The last header applied to the current view. It is compared with != against each new header,
     * so an equal header skips the redraw.
     */
    private var lastHeaderState: HeaderState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view (back from a screen opened over this one) shows no header yet.
        lastHeaderState = null

        // Only the list is targeted, so only changes to the list made before the next frame, such
        // as its first rows appearing, fade in and out.
        TransitionSet()
            .addTransition(Fade(Fade.IN))
            .addTransition(Fade(Fade.OUT))
            .addTarget(view.findViewById<View>(R.id.recyclerView))
            .also { TransitionManager.beginDelayedTransition(binding.rootView, it) }

        binding.apply {
            backButton.setClickListener(viewModel::onBackClicked)
            primaryButton.setClickListener(viewModel::onPrimaryButtonClicked)
            secondaryButton.setClickListener(viewModel::onSecondaryButtonClicked)
            cancelButton.setClickListener(viewModel::onCancelClicked)
            speedUpButton.setClickListener(viewModel::onSpeedUpClicked)
            errorPlaceholderView.setActionButtonClickListener(viewModel::onReloadClicked)

            recyclerView.apply {
                // If the context is null, this return leaves onViewCreated entirely, so the state
                // observer and the result listener below are never registered.
                layoutManager = LinearLayoutManager(context ?: return)
                adapter = txDecoderAdapter
            }
        }

        // Observing with viewLifecycleOwner ends the observation with the view. Because
        // lastHeaderState was reset above, the first emission always draws the header on the new
        // view.
        viewModel.state.observe(viewLifecycleOwner, ::onStateChanged)
        // The Fusion cancel dialog's answer.
        listenForFragmentResult("cancel", viewModel)
    }

    private fun onStateChanged(state: HistoryDetailsState) {
        binding.apply {
            val headerState = state.header
            // With an unchanged header, for example when only the content goes from loading to
            // rows, the header views are left untouched.
            if (headerState != lastHeaderState) {
                when (headerState) {
                    is HeaderState.HeaderData -> {
                        headerShimmerView.isVisible = false
                        headerGroup.isVisible = true
                        titleText.text = headerState.title
                        // isInvisible keeps the button's space in the layout, so the title does
                        // not shift when the menu is hidden.
                        menuButton.isInvisible = !headerState.isTransaction
                        statusText.text = headerState.statusTitle?.capitalize()
                        statusText.isVisible = headerState.statusTitle != null
                        // Maps the status string to a text color, with any other value falling
                        // back to the main color. For example, "expired" gets the main text color
                        // here but a warning background below.
                        val statusColorAttr = when (headerState.status) {
                            "pending" -> R.attr.static_brand
                            "cancelled", "failed" -> R.attr.text_icons_error
                            "success" -> R.attr.text_icons_approve
                            else -> R.attr.text_icons_main
                        }
                        val context = requireContext()
                        statusText.setTextColor(context.resolveThemeColor(statusColorAttr))
                        // The icon is cleared in the else branch because the same view is reused.
                        // Without that, a header going from "success" to "pending" would keep the
                        // check mark.
                        if (headerState.status == "success") {
                            statusText.compoundDrawablePadding =
                                context.dpToPxInt(6)
                            statusText.setDrawableWithTint(
                                Gravity.START,
                                R.drawable.ic_check_16,
                                R.attr.text_icons_approve
                            )
                        } else {
                            statusText.setCompoundDrawableAtGravity(Gravity.START, null)
                        }
                        // A null timestamp gives empty text, so a date from an earlier header does
                        // not remain.
                        dateText.text = headerState.timestampMs?.let { DateTimeFormatting.formatTimestamp(context, it) }.orEmpty()

                        // "success" and any unlisted status fall back to the main background.
                        val backgroundAttr = when (headerState.status) {
                            "cancelled" -> R.attr.bg_error_2ry
                            "failed" -> R.attr.bg_error_2ry
                            "pending" -> R.attr.bg_info_2ry
                            "expired" -> R.attr.bg_warning_2ry
                            else -> R.attr.bg_main
                        }
                        val fillColor = context.resolveThemeColor(backgroundAttr)
                        val borderColor = context.resolveThemeColor(R.attr.bg_main)
                        // The fill is composited over the main background, so a translucent
                        // status color ends up as an opaque tint. For example, a 50% alpha
                        // fill over an opaque border color gives an opaque color halfway
                        // between them. (The header's rounded background holder is not in the
                        // tree; the tint goes on the header's background view.)
                        val tintColor = ColorUtils.compositeColors(fillColor, borderColor)
                        headerBackgroundView.setBackgroundColor(tintColor)
                    }

                    // isInvisible keeps the group's space while the shimmer shows.
                    HeaderState.HeaderLoading -> {
                        headerShimmerView.isVisible = true
                        headerGroup.isInvisible = true
                    }

                    // Shows the group with the title, status and date left as they were last set.
                    HeaderState.HeaderError -> {
                        headerShimmerView.isVisible = false
                        headerGroup.isVisible = true
                    }
                }
                // Recorded only after the header has been applied, so the next emission compares
                // against what is on screen.
                lastHeaderState = headerState
            }
            // Applied on every emission, whether or not the header changed.
            when (state.content) {
                is ContentItems -> {
                    txDecoderAdapter.setItems(state.content.items)
                    cancelButton.isVisible = state.content.canCancel
                    speedUpButton.isVisible = state.content.canSpeedUp
                    primaryButton.text = state.content.viewOnTitle
                    // A null or empty title hides the button. For example, viewOnTitle = null
                    // hides the primary button even though its text was just set.
                    primaryButton.isVisible = !state.content.viewOnTitle.isNullOrEmpty()
                    secondaryButton.text = state.content.repeatTitle
                    secondaryButton.isVisible = !state.content.repeatTitle.isNullOrEmpty()
                    contentShimmerView.isVisible = false
                    errorPlaceholderView.isVisible = false
                }

                // All four action buttons are hidden, so the divider below also hides.
                ContentState.LoadingContent -> {
                    cancelButton.isVisible = false
                    speedUpButton.isVisible = false
                    primaryButton.isVisible = false
                    secondaryButton.isVisible = false
                    contentShimmerView.isVisible = true
                    errorPlaceholderView.isVisible = false
                }

                // The list's existing rows are not cleared here; only the placeholder and the
                // buttons change.
                ContentState.ErrorContent -> {
                    cancelButton.isVisible = false
                    speedUpButton.isVisible = false
                    primaryButton.isVisible = false
                    secondaryButton.isVisible = false
                    contentShimmerView.isVisible = false
                    errorPlaceholderView.isVisible = true
                }
            }

            // Runs after both header and content are handled and reads the visibility just set.
            // For example, rows with only canSpeedUp true still show the divider.
            buttonsDivider.isVisible = primaryButton.isVisible || secondaryButton.isVisible || cancelButton.isVisible || speedUpButton.isVisible
        }
    }

}
