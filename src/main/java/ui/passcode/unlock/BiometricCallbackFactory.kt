/*
 * Function object that builds a new BiometricAuthCallback for the given view model on each invoke.
 */
package ui.passcode.unlock

class BiometricCallbackFactory(private val viewModel: PassCodeUnlockViewModel) :
    () -> BiometricAuthCallback {
    override fun invoke() = BiometricAuthCallback(viewModel)
}
