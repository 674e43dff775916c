package io.lanrerex.android.presentation.ui.passcode.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.lanrerex.android.R

/**
 * The passcode set-up screen's actions.
 */
object PassCodeSetupFragmentDirections {
    fun toPasscodeOptions(): NavDirections = ActionOnlyNavDirections(R.id.toPasscodeOptions)
}
