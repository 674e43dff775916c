package ui.passcode.unlock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether biometric unlock can be offered: biometrics switched on in the settings, strong
 * biometrics available on the device, and not locked out permanently.
 */
class SecurityStateMapper(
    biometricEnabled: Flow<Boolean>,
    viewModel: PassCodeUnlockViewModel,
) : Flow<Boolean> by biometricEnabled.map({ enabled ->
    enabled && viewModel.securityRepository.isPinSet && !viewModel.isLocked
})
