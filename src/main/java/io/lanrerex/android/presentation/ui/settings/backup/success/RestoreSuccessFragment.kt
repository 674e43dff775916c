/*
 * Shows the screen that confirms a successful restore, without a toolbar, and its done button acts
 * like the back button. The base fragment receives bindingInflater to build the view, and
 * onViewCreated casts the resulting binding back to FragmentRestoreSuccessBinding.
 */
package io.lanrerex.android.presentation.ui.settings.backup.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.ext.setThrottledClickListener
import io.lanrerex.android.databinding.FragmentRestoreSuccessBinding
import security.BaseSecurityFragment
import app.presentation.security.RestoreSuccessViewModel

class RestoreSuccessFragment : BaseSecurityFragment() {

    override val viewModel: RestoreSuccessViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRestoreSuccessBinding =
        FragmentRestoreSuccessBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding as FragmentRestoreSuccessBinding) {
            doneButton.setThrottledClickListener { onBackPressed() }
        }
    }

    override fun isToolbarVisible(): Boolean = false
}
