/*
 * Shows a dismissible dialog whose layout comes from DialogRestrictedInfoBinding::inflate and
 * whose view model is handed to the base class through provideViewModel; tapping the close button
 * dismisses it.
 */
package io.lanrerex.android.presentation.ui.restricted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics.RestrictedInfoDialogBase
import app.analytics4.ScreenViewEventSender
import app.base.BaseViewModel
import io.lanrerex.android.databinding.DialogRestrictedInfoBinding

class RestrictedInfoDialog : RestrictedInfoDialogBase<DialogRestrictedInfoBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRestrictedInfoBinding =
        DialogRestrictedInfoBinding::inflate

    /**
     * Created lazily by viewModels and scoped to this dialog, so it lives as long as this
     * fragment.
     */
    private val viewModel by viewModels<ScreenViewEventSender>()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One click listener whose only action is to dismiss the dialog.
        val gestureListener = View.OnClickListener {
            dismiss()
        }

        binding.closeButton.setOnClickListener(gestureListener)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
