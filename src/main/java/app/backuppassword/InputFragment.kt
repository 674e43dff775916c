package app.backuppassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomNavigationFragment
import app.common.ext.hideKeyboard
import app.common.ext.setThrottledClickListener
import app.ui.tasks.CallbackRunnable
import io.lanrerex.android.databinding.FragmentBackupPasswordBinding

abstract class InputFragment<V : AppViewModel> :
    BaseBottomNavigationFragment<FragmentBackupPasswordBinding, V>() {

    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupPasswordBinding =
        FragmentBackupPasswordBinding::inflate

    /**
     * Subclasses set this to false to leave the keyboard alone when the fragment stops.
     */
    open val shouldHideKeyboardOnStop: Boolean = true

    final override fun shouldObserveNetworkState(): Boolean = false

    final override fun onStop() {
        if (shouldHideKeyboardOnStop) {
            // The keyboard is hidden before the base class stop handling runs.
            hideKeyboard(viewBinding().root)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding()) {
            with(enterPassphraseInput) {
                // Every edit stores the text and clears any error that is showing.
                addTextChangedCallback { s ->
                    val vm = viewModel()
                    vm.text = s
                    vm.mutableErrorMessage.k(null)
                }
                setOnEditorActionListener(BackupPasswordEditorActionListener(this@InputFragment))
                // The callback runs 200 ms after view creation, not immediately.
                postDelayed(CallbackRunnable(this, 2), 200L)
            }
            doneButton.setThrottledClickListener {
                hideKeyboard(viewBinding().root)
                val vm = viewModel()
                vm.reset()
            }
            // Observing with the view lifecycle owner stops error updates once the view is
            // destroyed.
            viewModel().errorMessage.observe(viewLifecycleOwner) { msg ->
                viewBinding().enterPassphraseInput.setError(msg)
            }
        }
    }

    /**
     * Being final with a fixed inflater, every subclass uses the backup password layout.
     */
    final override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupPasswordBinding =
        bindingInflater
}
