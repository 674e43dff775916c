/*
 * Shows scam-protection findings in a bottom sheet list: one warning cell whose text and icon
 * depend on the malicious flag, followed by one reason cell per threat. The data comes from a
 * ThreatsArguments parcelable in the fragment arguments, and the close button dismisses the sheet.
 */
package io.lanrerex.android.feature.scam_protection.impl

import app.ui.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cells.ImageCaptureController
import cells.ReasonCell
import cells.reasonCellDelegate
import cells.warningCellDelegate
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.scam_protection.api.ThreatsArguments
import io.lanrerex.android.feature.scam_protection.impl.databinding.FragmentTelviDorThreatsBinding
import app.base.BaseBottomSheetDialogFragment
import app.tooltip.ZenleLorClickListener

/**
 * Scam protection threats list
 */
class TelviDorThreatsFragment : BaseBottomSheetDialogFragment<FragmentTelviDorThreatsBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
        FragmentTelviDorThreatsBinding = FragmentTelviDorThreatsBinding::inflate

    /**
     * Delegates render the warning cell and the reason cells; the reason-cell click handler does
     * nothing.
     */
    private val adapter = DelegatingAdapter(
        warningCellDelegate(),
        reasonCellDelegate {}
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        
        // Setup recycler
        val layoutManager = LinearLayoutManager(requireContext())
        // The layout manager and adapter are attached before the arguments check, so the list
        // exists even when no data arrives.
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Load arguments
        val arguments = (arguments?.getParcelable<ThreatsArguments?>("arg_reasons")) ?: return
        
        // Apply data
        val items = mutableListOf<Any>()
        
        // init warning cell
        items += ImageCaptureController(
            text = requireContext().getString(
                if (arguments.isMalicious) {
                    // Malicious results get the error text and error-tinted icon; otherwise the
                    // warning ones are used.
                    R.string.text_common_confirm_malicious
                } else {
                    R.string.text_common_confirm_warning
                }
            ),
            image = if (arguments.isMalicious) {
                Image.ofDrawableResAndTint(
                    drawableRes = R.drawable.ic_warning_error_16,
                    drawableTint = requireContext().resolveThemeColor(R.attr.text_icons_error)
                )
            } else {
                Image.ofDrawableResAndTint(
                    drawableRes = R.drawable.ic_warning_sign_16,
                    drawableTint = requireContext().resolveThemeColor(R.attr.text_icons_warning)
                )
            }
        )
        
        // init reason cells
        items.addAll(arguments.threats.map { threat ->
            ReasonCell(
                title = threat.title,
                subtitle = threat.subtitle
            )
        })
        
        // Items are set once: a non-malicious result with two threats gives three rows, the
        // warning-sign cell followed by two reason cells.
        adapter.setItems(items)

        // Setup actions
        binding.close.setOnClickListener {
            dismiss()
        }

        // The shield listener is built with the sheet's root view.
        binding.shield.setOnClickListener(ZenleLorClickListener(view))
    }
}
