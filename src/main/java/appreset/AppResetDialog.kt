package appreset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.lanrerex.android.databinding.DialogAppResetBinding

/**
 * Dialog where both the reset and cancel buttons only dismiss it.
 */
class AppResetDialog : HiltFragmentBase<DialogAppResetBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val bindingInflater = AppResetDialogInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            resetButton.setOnClickListener { dismiss() }
            cancelButton.setOnClickListener { dismiss() }
        }
    }

    /**
     * Stateless binding factory, shared as a singleton for every dialog instance.
     */
    object AppResetDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAppResetBinding {

        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean,
        ): DialogAppResetBinding {
            return DialogAppResetBinding
                .inflate(inflater, container, attachToParent)
        }
    }
}
