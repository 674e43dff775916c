/*
 * Shows the screen that confirms a phrase backup. When the view is created it plays the checkbox
 * animation, but only if that drawable is an animated vector. The done button clears the
 * activity's fragment back stack and then finishes the activity.
 */
package io.lanrerex.android.presentation.ui.newWallet.generate

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.wallet.backup.SuccessBackUpPhraseBase
import app.wallet.backup.SecurityViewModel
import app.base.BaseViewModel
import io.lanrerex.android.databinding.FragmentSuccessBackupPhraseBinding

class SuccessBackUpPhraseFragment : SuccessBackUpPhraseBase<FragmentSuccessBackupPhraseBinding, SecurityViewModel>() {
    /**
     * The view model is scoped to this fragment, and mainViewModel returns this same instance.
     */
    override val viewModel by viewModels<SecurityViewModel>()

    override fun mainViewModel(): BaseViewModel = viewModel

    fun shouldObserveNetworkState(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val drawable = binding.checkbox.drawable
        if (drawable is AnimatedVectorDrawable) drawable.start()
        binding.doneButton.setOnClickListener {
            activity?.supportFragmentManager?.apply {
                // The range is fixed from the entry count at loop start, so one asynchronous pop
                // is queued per entry; with zero entries nothing is queued.
                for (i in 0 until backStackEntryCount) {
                    popBackStack()
                }
            }

            requireActivity().finish()
        }
    }

    /**
     * Returns the generated binding's inflate function reference for building the binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBackupPhraseBinding
        get() = FragmentSuccessBackupPhraseBinding::inflate
}
