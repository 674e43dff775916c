package app.util

import passcode.PasscodeBaseFragment

/**
 * Posted after the passcode input is laid out: focuses it and opens the keyboard.
 */
class KeyboardRunnable(private val fragment: PasscodeBaseFragment<*>) : Runnable {
    override fun run() = fragment.showKeyboard()
}
