/*
 * Full-height dialog styled with BottomSheetDialogTheme_NoPaddingTop that shares one view model
 * with its base class and reports each dismissal to it. Once the base view exists, it restyles the
 * title as an H1 heading and resets the margins of the title and description.
 */
package io.lanrerex.android.feature.showcase.impl

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.common.ext.getDimension2
import app.common.ext.setMarginsWithDefaults
import app.showcase.ShowcaseInfoHeaderDialogInjectBase
import app.showcase.ShowcaseInfoViewModel
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.databinding.DialogShowcaseBinding

internal class ShowcaseInfoHeaderDialog : ShowcaseInfoHeaderDialogInjectBase<ShowcaseInfoViewModel>() {

    override val themeResId: Int = R.style.BottomSheetDialogTheme_NoPaddingTop
    override val isFullHeight: Boolean = true

    private val viewModel: ShowcaseInfoViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.sendDialogDismissed()

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Styling runs after super.onViewCreated, so it overrides any setup the base class applies
        // to these views.
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setTextAppearance(R.style.TextAppearance_LanreRex_H1)
        // toInt truncates the dimension values to whole pixels. Margins not passed here, such as
        // the bottom, are left to the helper's defaults.
        binding.titleText.setMarginsWithDefaults(
            leftMargin = requireContext().getDimension2(R.dimen.space_24).toInt(),
            topMargin = requireContext().getDimension2(R.dimen.space_32).toInt(),
            rightMargin = requireContext().getDimension2(R.dimen.space_24).toInt()
        )
        // Only side margins are set here. They use the title's space_24 value, so both texts line
        // up.
        binding.descriptionText.setMarginsWithDefaults(
            leftMargin = requireContext().getDimension2(R.dimen.space_24).toInt(),
            rightMargin = requireContext().getDimension2(R.dimen.space_24).toInt()
        )
    }
}
