package io.lanrerex.android.feature.history.impl.details

import android.os.Bundle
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
import app.common.ext.createIconInfo
import app.common.ext.dpToPxInt
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import app.common.ext.setDrawableWithTint
import app.common.format.DateFormatter
import app.ui.background.BackgroundHolder
import app.ui.txdetails.TxDecoderAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.FragmentHistoryDetailsNewBinding
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.ContentState
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.ContentState.ContentItems
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.HeaderState
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.HeaderState.HeaderData

@AndroidEntryPoint
internal class HistoryDetailsFragment : RoundedBottomSheetFragment<HistoryDetailsViewModel>() {

    override val layoutRes: Int = R.layout.fragment_history_details_new

    override val binding by viewBinding(FragmentHistoryDetailsNewBinding::bind)

    override val viewModel: HistoryDetailsViewModel by viewModels()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme_NoBackground

    private val txDecoderAdapter by lazy { TxDecoderAdapter() }
    private var lastHeaderState: HeaderState? = null
    private var headerBackgroundHolder: BackgroundHolder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fade is limited to the content list. It is started before any state arrives, so the
        // first items or shimmer change fades in rather than popping.
        TransitionSet()
            .addTransition(Fade(Fade.IN))
            .addTransition(Fade(Fade.OUT))
            .addTarget(view.findViewById<View>(R.id.contentRecycler))
            .also { TransitionManager.beginDelayedTransition(binding.root, it) }

        binding.apply {
            backButton.doOnClicked(viewModel::onBackClicked)
            primaryButton.doOnClicked(viewModel::onPrimaryButtonClicked)
            secondaryButton.doOnClicked(viewModel::onSecondaryButtonClicked)
            cancelButton.doOnClicked(viewModel::onCancelClicked)
            speedUpButton.doOnClicked(viewModel::onSpeedUpClicked)
            errorPlaceholderView.doOnReloadClicked(viewModel::onReloadClicked)

            contentRecycler.apply {
                // A null context makes this return exit all of onViewCreated, so the adapter is
                // not attached and the state observer below is never registered.
                layoutManager = LinearLayoutManager(context ?: return)
                adapter = txDecoderAdapter
            }
        }

        viewModel.onStateChanged.observe(viewLifecycleOwner, ::onStateChanged)
    }

    private fun onStateChanged(state: HistoryDetailsState) {
        binding.apply {
            val headerState = state.header
            // Header views are rebound only when the header state differs from the last one
            // applied, so repeated content-only updates leave the header alone. This relies on
            // HeaderState equality.
            if (headerState != lastHeaderState) {
                when (headerState) {
                    is HeaderData -> {
                        headerShimmerView.isVisible = false
                        headerGroup.isVisible = true
                        titleText.text = headerState.title
                        menuButton.isInvisible = !headerState.isMenuVisible
                        statusText.text = headerState.statusTitle?.capitalize()
                        // Hidden when there is no status title, so an empty label takes no space.
                        statusText.isVisible = headerState.statusTitle != null
                        // Status strings not listed here, such as "expired", fall back to the main
                        // text color. The background mapping below does give "expired" its own
                        // color.
                        val statusColorAttr = when (headerState.status) {
                            "pending" -> R.attr.static_brand
                            "cancelled", "failed" -> R.attr.text_icons_error
                            "success" -> R.attr.text_icons_approve
                            else -> R.attr.text_icons_main
                        }
                        val context = requireContext()
                        statusText.setTextColor(context.resolveThemeColor(statusColorAttr))
                        // The drawable slot is cleared in every other state, so a check icon from
                        // an earlier "success" header never remains.
                        if (headerState.status == "success") {
                            statusText.compoundDrawablePadding =
                                context.dpToPxInt(6)
                            statusText.setDrawableWithTint(
                                Gravity.START,
                                context.createIconInfo(
                                    R.drawable.ic_check_16,
                                    R.attr.text_icons_approve
                                )
                            )
                        } else {
                            statusText.setCompoundDrawableAtGravity(Gravity.START, null, null)
                        }
                        // A missing timestamp shows an empty date instead of leaving the previous
                        // text.
                        dateText.text = headerState.timestampMs?.let { DateFormatter.format(context, it) }.orEmpty()

                        val backgroundAttr = when (headerState.status) {
                            "cancelled" -> R.attr.bg_error_2ry
                            "failed" -> R.attr.bg_error_2ry
                            "pending" -> R.attr.bg_info_2ry
                            "expired" -> R.attr.bg_warning_2ry
                            else -> R.attr.bg_main
                        }
                        val fillColor = context.resolveThemeColor(backgroundAttr)
                        val borderColor = context.resolveThemeColor(R.attr.bg_main)
                        headerBackgroundHolder?.also {
                            // The fill is composited over the main background, so a translucent
                            // status color ends up as an opaque tint. For example, a 50% alpha
                            // fill over an opaque border color gives an opaque color halfway
                            // between them.
                            val tintColor = ColorUtils.compositeColors(fillColor, borderColor)
                            val drawable = it.drawable
                            // Only redraw when the color actually changes
                            if (drawable.paint.color != tintColor) {
                                drawable.paint.color = tintColor
                                drawable.invalidateSelf()
                            }
                        }
                    }

                    HeaderState.HeaderLoading -> {
                        headerShimmerView.isVisible = true
                        // Invisible rather than gone, so the header keeps its height while the
                        // shimmer is shown.
                        headerGroup.isInvisible = true
                    }

                    // The error state shows the header group without rebinding it, so it keeps
                    // whatever values were set last.
                    HeaderState.HeaderError -> {
                        headerShimmerView.isVisible = false
                        headerGroup.isVisible = true
                    }
                }
                // Recorded only after the header views are updated, so the next call compares
                // against what is actually shown.
                lastHeaderState = headerState
            }
            when (state.content) {
                is ContentItems -> {
                    txDecoderAdapter.apply {
                        // The list is replaced and then refreshed explicitly. Setting the items
                        // alone is not relied on to redraw.
                        items = state.content.items
                        refresh()
                    }
                    cancelButton.isVisible = state.content.isEmpty
                    speedUpButton.isVisible = state.content.isRefreshing
                    primaryButton.text = state.content.title
                    // Buttons show only for non-null, non-empty labels, so a blank title hides the
                    // button.
                    primaryButton.isVisible = !state.content.title.isNullOrEmpty()
                    secondaryButton.text = state.content.subtitle
                    secondaryButton.isVisible = !state.content.subtitle.isNullOrEmpty()
                    contentShimmerView.isVisible = false
                    errorPlaceholderView.isVisible = false
                }

                // Loading and error states hide every action button, so no action can be triggered
                // without content.
                ContentState.LoadingContent -> {
                    cancelButton.isVisible = false
                    speedUpButton.isVisible = false
                    primaryButton.isVisible = false
                    secondaryButton.isVisible = false
                    contentShimmerView.isVisible = true
                    errorPlaceholderView.isVisible = false
                }

                ContentState.ErrorContent -> {
                    cancelButton.isVisible = false
                    speedUpButton.isVisible = false
                    primaryButton.isVisible = false
                    secondaryButton.isVisible = false
                    contentShimmerView.isVisible = false
                    errorPlaceholderView.isVisible = true
                }
            }

            // Computed after the when block, so it reflects the visibility just applied in any
            // content state. The divider is hidden when no button is shown.
            buttonsDivider.isVisible = primaryButton.isVisible || secondaryButton.isVisible || cancelButton.isVisible || speedUpButton.isVisible
        }
    }

}
