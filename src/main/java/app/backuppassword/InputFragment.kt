/*
 * Drives the shared passphrase entry screen. It inflates the password binding, copies each edit of
 * the passphrase into the view model and clears any shown error. The Done button and the keyboard
 * action both hide the keyboard and call reset on the view model. Error messages flow back from
 * the view model's LiveData into the input field. Subclasses supply only the view model type.
 */
package app.backuppassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomNavigationFragment
import app.common.ext.hideKeyboard
import app.common.ext.setThrottledClickListener
import androidx.viewbinding.ViewBinding
import io.lanrerex.android.databinding.FragmentBackupPasswordBinding

abstract class InputFragment<V : AppViewModel> :
    BaseBottomNavigationFragment<FragmentBackupPasswordBinding, V>() {

    /**
     * Open so a subclass can keep the keyboard up when the fragment stops; onStop itself is final.
     */
    open val shouldHideKeyboardOnStop: Boolean = true

    /**
     * Not open, so every subclass reports false.
     */
    fun shouldObserveNetworkState(): Boolean = false

    final override fun onStop() {
        if (shouldHideKeyboardOnStop) {
            viewBinding().root.hideKeyboard()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding()) {
            with(enterPassphraseInput) {
                // Each edit overwrites the stored text and clears the error, so a stale error
                // never stays beside new input.
                addOnTextChangedListener { s ->
                    val vm = viewModel()
                    vm.text = s
                    vm.mutableErrorMessage.value = null
                }
                setOnEditorActionListener(BackupPasswordEditorActionListener(this@InputFragment))
                // The 200 ms delay lets the field settle in the layout before the keyboard opens.
                postDelayed({ showKeyboard() }, 200L)
            }
            doneButton.setThrottledClickListener {
                viewBinding().root.hideKeyboard()
                val vm = viewModel()
                vm.reset()
            }
            // Bound to the view lifecycle so the observer ends with the view, not with the
            // fragment.
            viewModel().errorMessage.observe(viewLifecycleOwner) { msg ->
                viewBinding().enterPassphraseInput.setError(msg as String?)
            }
        }
    }

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupPasswordBinding =
        FragmentBackupPasswordBinding::inflate

    /** The binding and view model as the password screens read them. */
    fun viewBinding(): FragmentBackupPasswordBinding = binding

    /**
     * Same binding as viewBinding(), typed only as ViewBinding.
     */
    val viewBinding: ViewBinding
        get() = binding

    fun viewModel(): V = viewModel

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T
}
