/*
 * Shows the security settings screen and links its view model to results from child screens. On
 * creation it gives the view model a weak handle to the activity and registers it for three result
 * keys, one of them the delay dialog's key. On start it hides the keyboard.
 */
package io.lanrerex.android.presentation.ui.settings.security

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common.ext.hideKeyboard
import app.common.ext.listenForFragmentResult
import io.lanrerex.android.R
import java.lang.ref.WeakReference
import app.passcode.HiltSecurityFragment
import app.passcode.SecurityViewModel

class SecurityFragment : HiltSecurityFragment<SecurityViewModel>() {

    override val viewModel by viewModels<SecurityViewModel>()

    override fun getTitle(): String = requireContext().getString(R.string.text_security)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A WeakReference lets the activity be collected even while the view model still holds
        // this handle.
        viewModel.activityRef = WeakReference(requireActivity())
        listenForFragmentResult("passCodeSetUp", viewModel)
        listenForFragmentResult("unlock", viewModel)
        listenForFragmentResult("passcode_delay_request_key", viewModel)
    }

    override fun onStart() {
        super.onStart()
        requireContext().hideKeyboard(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
