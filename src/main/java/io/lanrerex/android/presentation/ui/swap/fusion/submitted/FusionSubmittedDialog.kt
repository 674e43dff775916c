package io.lanrerex.android.presentation.ui.swap.fusion.submitted

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.swap.SwapSubmittedViewModel
import app.common.ext.setClickListener
import io.lanrerex.android.databinding.DialogSwapFusionSubmittedBinding
import swapui.HiltFusionSubmittedDialog

/**
 * Swap fusion submitted dialog of the app.
 *
 * Shows the message provided by the view model and lets the user close the dialog.
 */
class FusionSubmittedDialog :
    HiltFusionSubmittedDialog<DialogSwapFusionSubmittedBinding, SwapSubmittedViewModel>() {

    /**
     * The view model is scoped to this dialog, so its state lives only as long as the dialog and
     * is not shared with the swap screen.
     */
    private val viewModel: SwapSubmittedViewModel by viewModels()
    override fun createViewModel() = viewModel

    override val bindingInflater = DialogSwapFusionSubmittedBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setClickListener(viewModel::onCloseClicked)

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // binding is never touched after teardown.
        viewModel.submittedMessage.observe(viewLifecycleOwner) { message ->
            binding.fusionSubmittedDescription.text = message
        }
    }
}
