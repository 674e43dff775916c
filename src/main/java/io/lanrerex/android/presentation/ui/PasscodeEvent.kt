package io.lanrerex.android.presentation.ui

/**
 * What MainActivity does after a passcode state check: nothing, show the unlock screen, restore
 * the connection after an unlock, or ask for a passcode to be set up.
 */
enum class PasscodeEvent {
    Idle,
    Lock,
    Unlocked,
    SetupRequired,
}
