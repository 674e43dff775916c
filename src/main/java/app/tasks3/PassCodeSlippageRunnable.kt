/*
 * Runs a deferred action on an untyped target chosen by code: it can notify a result, deactivate a
 * sync controller, refresh the custom slippage warning view, or move passcode setup on to its
 * confirm step.
 */
package app.tasks3

import camera.ResultNotifier
import io.lanrerex.android.feature.swap.impl.databinding.FragmentCustomSlippageBinding
import io.lanrerex.android.feature.swap.impl.settings.CustomSlippageFragment
import io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupFragment
import io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupViewModel
import navigation.PassCodeConfirmCommand
import app.data.Defaults
import sync.SyncController

class PassCodeSlippageRunnable(val action: Int, val target: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as ResultNotifier).notifyResult()
            1 -> (target as SyncController).setActive(false)
            2 -> {
                val customSlippageFragment = target as CustomSlippageFragment
                (customSlippageFragment.binding as FragmentCustomSlippageBinding).warningView.refresh()
            }
            else -> {
                val passCodeSetupFragment = target as PassCodeSetupFragment
                val viewModel = passCodeSetupFragment.viewModel.value as PassCodeSetupViewModel
                // The pin type may not be chosen yet, so a null value falls back to
                // Defaults.DEFAULT_PIN_TYPE and the navigation still gets a type.
                var defaultPinType = viewModel.pinType.value
                if (defaultPinType == null) {
                    defaultPinType = Defaults.DEFAULT_PIN_TYPE
                }
                // The command carries the enum's ordinal rather than the constant, so reordering
                // the pin type constants changes the number the confirm step receives.
                viewModel.navigate(PassCodeConfirmCommand(defaultPinType.ordinal))
            }
        }
    }
}
