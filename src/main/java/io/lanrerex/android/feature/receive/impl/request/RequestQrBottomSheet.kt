/*
 * Shows a bottom sheet whose container background is a CaptionedPrileRix built from
 * viewModel.data, with buttons that forward share and colour clicks to the view model. Each
 * palette from colorsState is either animated or applied at once, and is also shown on
 * colorsButton. onCreate must build prileRix before onViewCreated, because both the container
 * setup and onColorsChanged use it.
 */
package io.lanrerex.android.feature.receive.impl.request

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels

import app.common.ext.getDimension2
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import app.prilerix.CaptionedPrileRix
import app.receive.qr.BaseBindingBottomSheet
import app.receive.qr.QrGradientAnimator
import app.receive.qr.RequestQrViewModel
import app.util4.RoundedOutlineProvider

import com.google.android.material.bottomsheet.BottomSheetDialog

import io.lanrerex.android.R
import io.lanrerex.android.feature.receive.impl.databinding.DialogPaymentRequestBinding
import io.lanrerex.android.feature.receive.impl.view.ColorsButton

class RequestQrBottomSheet : BaseBindingBottomSheet<DialogPaymentRequestBinding, RequestQrViewModel>() {
    override val viewModel: RequestQrViewModel by viewModels()
    override val bindingInflater = DialogPaymentRequestBinding::inflate
    override val useDialogLayout = true

    /**
     * Assigned in onCreate and later set as the sheet container's background; its gradient colours
     * are the start point of a palette animation.
     */
    lateinit var prileRix: CaptionedPrileRix
    lateinit var colorsButton: ColorsButton
    /**
     * Null until the first palette is applied, so the first emission is always applied directly
     * rather than animated.
     */
    var currentColors: IntArray? = null
    /**
     * Kept so that a palette arriving mid-animation cancels the running animator before a new one
     * starts.
     */
    var colorAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prileRix = CaptionedPrileRix(requireContext(), true).apply {
            setContent(viewModel.data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.findViewById<ViewGroup?>(R.id.design_bottom_sheet)?.run {
            // After the first layout, where the sheet's behaviour puts its own shape background.
            doOnLayout { background = prileRix }
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(
                requireContext().getDimension2(R.dimen.space_24),
                true,
            )
            // The cast assumes the container's parent gives it MarginLayoutParams, otherwise it
            // throws; reassigning layoutParams applies the zero top margin, and the next line
            // drops the top padding too.
            val margins = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 0
            }
            layoutParams = margins
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }

        view.findViewById<View>(R.id.shareButton).setClickListener(viewModel::onShareClicked)

        colorsButton = view.findViewById(R.id.colorsButton)
        colorsButton.setClickListener(viewModel::onColorsClicked)

        // Observed with viewLifecycleOwner so updates stop with the view; colorsButton is assigned
        // first because onColorsChanged uses it.
        viewModel.colorsState.observe(viewLifecycleOwner, ::onColorsChanged)
    }

    /**
     * For example, a 3-colour palette after a 3-colour palette is animated, while 3 to 4 colours,
     * or any palette while currentColors is null, is applied at once.
     */
    private fun onColorsChanged(colors: IntArray) {
        // Animate between palettes of the same size, otherwise apply the new palette directly
        if (currentColors != null && currentColors?.size == colors.size) {
            // A copy gives the animation a fixed start even though the gradient changes while it
            // runs.
            val currentColorArray = prileRix.gradient.colors.copyOf()
            // Zero-filled buffer with the new palette's size, handed to QrGradientAnimator with
            // the start and end colours.
            val destinationColorArray = IntArray(colors.size)

            colorAnimator?.cancel()
            colorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(
                    QrGradientAnimator(
                        destinationColorArray,
                        currentColorArray,
                        colors,
                        this@RequestQrBottomSheet,
                    ),
                )
                // Runs 300 ms from 0 to 1, with each fraction passed to the update listener.
                duration = 300
            }.also { it.start() }
        } else {
            prileRix.setColors(colors)
            currentColors = colors
        }
        // Runs in both branches, so the button shows the target palette straight away, before any
        // animation ends.
        colorsButton.setColors(colors)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, passing the view model under the keys requestColors and
        // requestShare.
        listenForFragmentResult("requestColors", viewModel)
        listenForFragmentResult("requestShare", viewModel)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
