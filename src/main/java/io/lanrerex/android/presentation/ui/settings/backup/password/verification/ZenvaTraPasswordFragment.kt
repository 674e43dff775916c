/*
 * Shows the passphrase verification screen by reusing the shared backup password layout, giving it
 * its own title and description text, and resizing the description when a navigation argument asks
 * for it. The view model reports a matching entry through its Listener. The fragment registers
 * itself as that listener in onCreate, before any view exists. When the entry is verified, it
 * hides the keyboard and calls navigateUp twice.
 */
package io.lanrerex.android.presentation.ui.settings.backup.password.verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.zenvatra.BaseZenvaTraPasswordFragment
import backupscreen.VerificationBackupPasswordArgs
import app.common.ext.hideKeyboard
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentBackupPasswordBinding

class ZenvaTraPasswordFragment : BaseZenvaTraPasswordFragment<ZenvaTraPasswordViewModel>(), ZenvaTraPasswordViewModel.Listener {

    override val viewModel: ZenvaTraPasswordViewModel by viewModels()

    val isBottomBarVisible: Boolean = false

    private val navArgs: VerificationBackupPasswordArgs by navArgs()

    override fun onVerified() {
        (viewBinding as FragmentBackupPasswordBinding).root.hideKeyboard()
        navigator.navigateUp()
        navigator.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model keeps this reference, so onVerified can reach the fragment as soon as
        // onConfirm runs.
        viewModel.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding as FragmentBackupPasswordBinding) {
            toolbar.setTitle(getString(R.string.verify_passphrase))
            with(descriptionText) {
                setText(R.string.backup_password_verification)

                // A zero height keeps the layout's own height
                val height = navArgs.descriptionHeight
                if (height != 0) {
                    // Any nonzero value replaces the height from the layout, in pixels, and
                    // requestLayout applies it on the next layout pass.
                    layoutParams.height = height
                    requestLayout()
                }
            }
        }
    }
}
