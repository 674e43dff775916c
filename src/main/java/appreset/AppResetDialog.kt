package appreset

import android.app.ActivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.lanrerex.android.databinding.DialogAppResetBinding

/**
 * The app reset offered by the blocked screen: reset clears all the app's data (as the reset
 * branch of app.peltedor.ui2.ActionClickListener does for this dialog), cancel only dismisses it.
 */
class AppResetDialog : HiltFragmentBase<DialogAppResetBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val bindingInflater = AppResetDialogInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            resetButton.setOnClickListener {
                requireContext().getSystemService(ActivityManager::class.java).clearApplicationUserData()
            }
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
