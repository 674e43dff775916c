/*
 * A confirmation dialog for hiding all stories after they are read: accepting asks the view model
 * to hide them and closes the dialog, and cancelling only closes it.
 */
package io.lanrerex.android.presentation.ui.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.hilt.stories.HideAllStoriesAfterReadDialogBase
import app.hilt.stories.HideStoriesViewModel
import io.lanrerex.android.databinding.DialogHideAllStoriesAfterReadBinding

class HideAllStoriesAfterReadDialog: HideAllStoriesAfterReadDialogBase<DialogHideAllStoriesAfterReadBinding, HideStoriesViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogHideAllStoriesAfterReadBinding =
        DialogHideAllStoriesAfterReadBinding::inflate

    /**
     * Scoped to this dialog by viewModels(), so it is created lazily on first access.
     */
    val viewModel: HideStoriesViewModel by viewModels()

    /**
     * Passes that same instance to the base class, so both work on one view model.
     */
    override fun createViewModel(): HideStoriesViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hide request is made before dismiss() closes the dialog.
        binding.acceptButton.setOnClickListener {
            viewModel.hideAllStoriesAfterRead()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
