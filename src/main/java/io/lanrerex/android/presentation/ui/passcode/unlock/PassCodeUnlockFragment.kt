/*
 * Runs the passcode unlock screen. It reads a custom title and button text from the navigation
 * arguments, and it drives the unlock path from onResume and from observers of the view model's
 * stateFlow, pendingUnlock, uiState and events. onResume either calls createCryptoObject at once
 * or sets pendingUnlock, and the stateFlow observer consumes that flag once the value turns true.
 * uiState sets the colors, icon, text and progress of the message layout. Each event starts
 * LaunchActivity and finishes the current activity.
 */
package io.lanrerex.android.presentation.ui.passcode.unlock

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.LaunchActivity
import kotlinx.coroutines.Dispatchers
import ui.passcode.unlock.AttemptsUiState
import ui.passcode.unlock.CountdownUiState
import ui.passcode.unlock.IdleUiState
import ui.passcode.unlock.LockedUiState
import ui.passcode.unlock.PassCodeFragmentBase
import ui.passcode.unlock.PassCodeUnlockFragmentArgs
import ui.passcode.unlock.PassCodeUnlockViewModel
import ui.passcode.unlock.WaitingUiState
import passcode.PassCodeBaseViewModel

class PassCodeUnlockFragment : PassCodeFragmentBase<PassCodeUnlockViewModel>() {

    /**
     * The view model is scoped to this fragment, so it lives as long as the fragment does.
     */
    override val viewModel by viewModels<PassCodeUnlockViewModel>()

    val isBackEnabled: Boolean = true

    val isBiometricAllowed: Boolean get() = navArgs.hideKeyboardOnHide

    val isToolbarVisible: Boolean get() = false

    /**
     * The arguments are read lazily on first access, so the fragment must have its arguments set
     * before any getter that uses them runs.
     */
    private val navArgs: PassCodeUnlockFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()

        // The activity is captured here so the job launched below passes an Activity to
        // createCryptoObject, not a plain Context.
        val context = requireActivity()

        // The retry state is reset to false on every resume, before either branch below runs.
        viewModel.updateRetryState(false)
        // Only an exact true counts here; a false or a not-yet-set value goes to the else branch.
        if (viewModel.stateFlow.value == true) {
            // While the status is WAITING, resuming does not call createCryptoObject.
            if (viewModel.currentStatus() != PassCodeBaseViewModel.PassCodeStatus.WAITING) {
                viewModel.launchJob(Dispatchers.Main) { viewModel.createCryptoObject(context) }
            }
        } else {
            // The flag stays set until the stateFlow observer in onViewCreated sees true and
            // clears it.
            viewModel.pendingUnlock.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        binding.apply {
            passcodeSetupToolbar.apply {
                setBackButtonVisible(false)
                // A null custom title falls back to the default check title; the same fallback is
                // used for the button text below.
                val title = navArgs.customTitleText ?: getString(R.string.access_code_check_title)
                setTitle(title)
            }
            passcodeSetupOptionsButton.apply {
                // A tap calls createCryptoObject directly on the click thread, with no launchJob
                // and no status check.
                setOnClickListener { viewModel.createCryptoObject(requireActivity()) }
                text = navArgs.customBiometricText ?: getString(R.string.text_biometric_unlock)
                viewModel.stateFlow.observe(viewLifecycleOwner) {
                    // The button's visibility follows every emitted value, including false.
                    isVisible = it
                    // An unlock asked for in onResume before this value arrived starts now.
                    if (it && viewModel.pendingUnlock.value == true) {
                        // The flag is cleared before the call, so a later true emission does not
                        // start a second unlock.
                        viewModel.pendingUnlock.value = false
                        viewModel.createCryptoObject(requireActivity())
                    }
                }
            }
        }

        // Content
        binding.apply {
            passcodeSetupDescriptionText.setText(R.string.access_code_check_description)
            passcodeSetupErrorText.setText(R.string.access_code_check_error_description)
        }

        // Message layout
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            val isWarning = uiState.warning
            // The colors and icon are set for every state, including Idle, before the when decides
            // visibility and text.
            val tintColor = if (isWarning) R.attr.bg_warning_2ry else R.attr.bg_info_2ry
            val backgroundColor = requireContext().resolveThemeColor(tintColor)
            binding.apply {
                messageLayout.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                messageLayout.setProgressBackground(backgroundColor)

                val imageRes = if (isWarning) R.drawable.ic_warning_sign_16 else R.drawable.ic_info_sign_24
                val imageDrawable = requireContext().getTintedDrawable(imageRes, null)
                messageLayout.setImageDrawable(imageDrawable)

                val imageColorRes = if (isWarning) R.attr.text_icons_warning else R.attr.static_brand
                val imageColor = requireContext().resolveThemeColor(imageColorRes)
                messageLayout.setColorFilter(imageColor)

                // The subtype picks visibility and text: Countdown and Waiting show a timed
                // progress bar, while Locked and Attempts hide it and show fixed or count text.
                when (uiState) {
                    is IdleUiState -> {
                        messageLayout.isVisible = false
                    }

                    is CountdownUiState -> {
                        messageLayout.isVisible = true
                        showRemainingTime(uiState.seconds, uiState.totalSeconds, false)
                    }

                    is WaitingUiState -> {
                        messageLayout.isVisible = true
                        showRemainingTime(uiState.seconds, uiState.totalSeconds, true)
                    }

                    is LockedUiState -> {
                        messageLayout.isVisible = true
                        messageLayout.setProgressVisible(false)
                        messageLayout.setText(getString(R.string.text_biometry_locked_permanently))
                    }

                    is AttemptsUiState -> {
                        messageLayout.isVisible = true
                        // The branches are checked in order: warning first, then biometry ban,
                        // then the plain count. For example, warning with 1 try left gives the
                        // last-try text, and warning with 3 left gives the last-tries text with
                        // the plural for 3.
                        val attemptsWarning = uiState.warning
                        val attemptsCount = uiState.triesLeftCount
                        // The count is passed twice, once to pick the plural form and once as the
                        // format argument.
                        val attemptsText =
                            requireContext().resources.getQuantityString(R.plurals.tries, attemptsCount, attemptsCount)
                        val message = if (attemptsWarning) {
                            if (attemptsCount == 1) {
                                requireContext().getString(R.string.text_unlock_last_try)
                            } else {
                                requireContext()
                                    .getString(R.string.unlock_last_tries_left, attemptsText)
                            }
                        } else if (uiState.isBiometryBanned) {
                            val left = requireContext().getString(R.string.text_unlock_tries_left, attemptsText)
                            val permanently = getString(R.string.text_biometry_locked_permanently)
                            "%s %s".format(permanently, left)
                        } else {
                            requireContext().getString(R.string.unlock_tries_left, attemptsText)
                        }
                        messageLayout.setProgressVisible(false)
                        messageLayout.setText(message)
                    }
                }
            }
        }

        // Events
        viewModel.events.observe(viewLifecycleOwner) {
            // Unlock
            requireActivity().startActivity(Intent(requireContext(), LaunchActivity::class.java))
            // The current activity is finished after LaunchActivity is started, so the unlock
            // screen is not left behind it.
            requireActivity().finish()
        }
    }

    private fun showRemainingTime(elapsed: Int, total: Int, isBiometric: Boolean) {
        // Anything over a minute is shown as whole minutes, rounded up; 60 s and less is shown in
        // seconds. For example, 61 s left gives 2 minutes, 120 s left gives 2 minutes, 60 s left
        // gives 60 seconds.
        // The callers pass the seconds still left (the states' seconds) as elapsed.
        val remaining = elapsed
        val time = if (remaining > 60) {
            val minutes = remaining / 60 + if (remaining % 60 == 0) 0 else 1
            requireContext().resources.getQuantityString(
                R.plurals.minutes, minutes, minutes
            )
        } else {
            // At 0 seconds this still formats the seconds plural with quantity 0.
            requireContext().resources.getQuantityString(
                R.plurals.seconds, remaining, remaining
            )
        }

        binding.messageLayout.apply {
            setProgressVisible(true)
            // The progress grows as the time runs out. With total 30 and 12 seconds left, (30 -
            // 12) / 30 * 100 = 60. The float result is truncated by toInt.
            setProgress(((total.toFloat() - elapsed) / total * 100).toInt())
            // Both strings take the formatted minutes or seconds as their single argument.
            val messageTextRes = if (isBiometric) R.string.text_biometry_locked_sec
            else R.string.unlock_try_again_in
            setText(requireContext().getString(messageTextRes, time))
        }
    }

    companion object {
        const val initialIndex: Int = 0
    }
}
